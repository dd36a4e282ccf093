/*
 * Loads the genfence list for a paged list screen and deletes single genfences. Both methods
 * launch a coroutine in viewModelScope and add BaseUtils.exceptionHandler to it when that handler
 * is set. A load first resets paging if it is a starting load, then requests the list through an
 * HttpUiHandle that is bound to this list view model. On success it publishes the response to
 * genfences. A delete reports only through its success callback, and onCreate starts the first
 * load with isStart set to true.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.GenFenceData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class GenfenceListViewModel : BaseListViewModel() {
    val genfences = MutableLiveData<List<GenFenceData>>()
    override fun onCreate() {
        super.onCreate()
        loadData(true)
    }

    fun loadData(isStart: Boolean): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // 没有指定异常处理时使用全局的异常处理
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            // The global handler is added only when it is non-null; otherwise the launch runs with
            // an empty context.
            context += BaseUtils.exceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0L)
            if (isStart) {
                // Only a starting load resets paging, so a call with false keeps the current page
                // state.
                resetPage()
            }
            val result = ApiMain.api.genfenceList(
                HttpUiHandle.create(this@GenfenceListViewModel).bindList(this@GenfenceListViewModel)
            )
            // On a null or failed result nothing is published, and a starting load does not call
            // showContent.
            if (result != null && result.isSucceed) {
                if (isStart) {
                    showContent()
                }
                // This replaces the list instead of appending to it. If dataX is already a
                // MutableList, that same instance is published; otherwise it is copied into a new
                // mutable list.
                genfences.value = result.dataX.let { it as? MutableList<GenFenceData> ?: it.toMutableList() }
            }
        }
    }

    /**
     * 删除
     */
    fun deleteGenfence(data: GenFenceData, success: () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // 没有指定异常处理时使用全局的异常处理
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context += BaseUtils.exceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0L)
            // An empty id ends the coroutine before any request is made, so success is never
            // called.
            if (data.id.isEmpty()) {
                return@launch
            }
            val result = ApiMain.api.genfenceDelete(data.id, HttpUiHandle.create(this@GenfenceListViewModel))
            if (result != null && result.isSucceed) {
                // Nothing here reloads or edits genfences, so the callback must refresh the list
                // if the caller needs that.
                success()
            }
        }
    }
}
