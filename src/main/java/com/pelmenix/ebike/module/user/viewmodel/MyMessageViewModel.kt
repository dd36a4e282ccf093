/*
 * Loads the user's messages page by page into LiveData and deletes single messages through the
 * user API. Both calls launch in viewModelScope and add the app-wide exception handler when one is
 * set. getData(true) rebuilds the list from the first page, while getData(false) appends the next
 * page. Each returned group's notifications are flattened into one list, and a group's first item
 * is flagged as a header so the view can show date sections.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.MyMessageData

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyMessageViewModel : BaseListViewModel() {
    /**
     * Holds the flattened list across pages and stays null until the first successful load.
     */
    val messages = MutableLiveData<MutableList<MyMessageData>>()


    override fun onCreate() {
        super.onCreate()
        getData(true)
    }

    fun delMsg(id: String, success: () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context += BaseUtils.exceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0)
            // The success callback runs only when the delete succeeds; messages is not changed
            // here, so the caller must reload or edit the list.
            if(ApiUser.api.myMessageDel(id, HttpUiHandle.create(this@MyMessageViewModel)).isSucceed){
                success()
            }
        }
    }

    fun getData(isStart: Boolean): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context += BaseUtils.exceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0)
            if (isStart) {
                resetPage()
            }
            val handle = HttpUiHandle.create(this@MyMessageViewModel).bindList(this@MyMessageViewModel)
            // pageHelp must be non-null by now, or the !! throws inside the coroutine and reaches
            // the exception handler.
            val result = ApiUser.api.myMessage(pageHelp!!.currentPage, handle)
            if (result.isSucceed) {
                // The response data is given this model's pageHelp object.
                result.dataX?.pageHelp = pageHelp!!
                if (isStart) {
                    this@MyMessageViewModel.onRefreshSuccess()
                }
                // New pages are appended to whatever messages already holds; the first page starts afresh.
                val l = messages.value?.takeUnless { isStart } ?: mutableListOf()
                result.dataList?.forEach {
                    val notifications = it.notifications
                    val list = (if (notifications is MutableList<MyMessageData>) notifications
                    else notifications?.toMutableList()) ?: mutableListOf()
                    list.forEachIndexed { index, myMessageData ->
                        if (index == 0) {
                            myMessageData.isHeader = true
                        }
                    }
                    // A group only shows a header when its date differs from the previous item's
                    if (l.lastOrNull() != null) {
                        // For example, if l ends with an item dated D and this group's first item
                        // is also dated D, its header flag is cleared, so the date is not shown
                        // twice at a page boundary.
                        list.getOrNull(0)
                            ?.let { current -> current.isHeader = l.lastOrNull()?.date != list.getOrNull(0)?.date }
                    }
                    l.addAll(list)
                }
                messages.value = l
            }
        }
    }
}
