/*
 * Loads the SOS list page by page into sosLiveData and deletes single entries through ApiUser.api,
 * each call in viewModelScope with BaseUtils.exceptionHandler added when that handler is set.
 * onCreate loads the first page and, when a lifecycleOwner exists, reloads it whenever "SOS_CHANG"
 * is posted. Paging state lives in BaseListViewModel: getData(true) resets it first and reports
 * the refresh after success, while getData(false) appends.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.SosListData

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SosViewModel : BaseListViewModel() {


    val sosLiveData = MutableLiveData<MutableList<SosListData>>()

    override fun onCreate() {
        super.onCreate()
        // With a null lifecycleOwner no subscription is made, so the list then reloads only
        // through explicit getData calls.
        lifecycleOwner?.let {
            EventBus.get<Any>("SOS_CHANG").observeX(it, {
                onSosChanged(it)
            })
        }
        getData(true)
    }


    /**
     * The event payload is ignored; any post reloads from the first page.
     */
    private fun onSosChanged(it: Any?) {
        getData(true)
    }



   /**
    * isStart true brackets the request with resetPage and onRefreshSuccess.
    */
   fun getData(isStart:Boolean): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide coroutine exception handler when none is set
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context + BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            if(isStart){
                resetPage()
            }
            val result = ApiUser.api.sosList(HttpUiHandle
                .create(this@SosViewModel)
                .bindList(this@SosViewModel))
            // A null result or a reply with isSucceed false leaves sosLiveData unchanged.
            result?.apply {
                if(isSucceed) {
                    if(isStart){
                        onRefreshSuccess()
                    }
                    // A refresh (or the first load) replaces the list; a next page is appended.
                    if (isStart || sosLiveData.value == null)
                        sosLiveData.value  = dataX.toMutableList()
                    else {
                        sosLiveData.value?.addAll(dataX)
                       // addAll changes the list in place, which LiveData does not notice; setting
                       // the same instance again notifies observers.
                       sosLiveData.value = sosLiveData.value

                    }
                }
           }

        }
    }

    fun delete(it: SosListData, onSuccess:()->Unit) :Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide coroutine exception handler when none is set
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context + BaseUtils.exceptionHandler!!
            }
        }
       return viewModelScope.launch(context) {
            delay(0L)
            val result = ApiUser.api.sosDelete(it.id,HttpUiHandle
                .create(this@SosViewModel))
            result?.apply {
                // Only a successful reply calls onSuccess; the entry stays in sosLiveData, so the
                // caller must update or reload the list.
                if(isSucceed) {
                  onSuccess()
                }
            }

        }
    }
}
