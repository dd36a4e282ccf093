/*
 * A view model that, on creation, launches one coroutine in its own scope and attaches the
 * app-wide exception handler when one is registered.
 */
package com.pelmenix.ebike.module.device.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraMainViewModel : BaseViewModel() {

    private val data: MutableLiveData<String> = MutableLiveData<String>()


    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when none is set
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context += BaseUtils.exceptionHandler!!
        }
        // The job is returned so callers can cancel or join it, and it is cancelled with
        // viewModelScope when the view model is cleared.
        return viewModelScope.launch(context) {
            delay(0)

        }
    }

    override fun onCreate() {
        super.onCreate()
        getData()
    }
}
