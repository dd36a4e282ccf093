/*
 * Loads the user's feedback history into a LiveData list and keeps its read state current.
 * onCreate starts the request through getData, then listens for FEEDBACK_READ events that carry an
 * item id and marks matching entries as read.
 */
package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackHistoryData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 反馈历史记录
 */
class FeedbackHistoryViewModel : BaseListViewModel() {
    /**
     * Holds the last successful history list; read events change its entries in place.
     */
    val history: MutableLiveData<MutableList<FeedbackHistoryData>> = MutableLiveData()

    fun getData(): Job {
        val job: suspend () -> Unit = {
            ApiUser.api.feedbackHistory(
                HttpUiHandle.create(this@FeedbackHistoryViewModel).bindList(this@FeedbackHistoryViewModel)
            )?.apply {
                if (isSucceed) {
                    // A response list that is already mutable is kept as is, otherwise it is
                    // copied; on failure the previous value stays.
                    history.value = dataX.let { if (it is MutableList) it else it.toMutableList() }
                }
            }
        }
        //没有异常处理器时使用全局的异常处理器
        var context: CoroutineContext = EmptyCoroutineContext
        // The global handler from BaseUtils is added only when one is set; otherwise the coroutine
        // runs with an empty context.
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
        EventBus.get<String>("FEEDBACK_READ")
            .observeX(requireLifecycleOwner()) { id ->
                history.value?.forEach {
                    if (it.id == id) {
                        it.readFlag = 1
                    }
                }
                // Entries were changed in place, so the same list is reassigned to notify
                // observers; with no history loaded, null is reassigned.
                history.value = history.value
            }
    }

}
