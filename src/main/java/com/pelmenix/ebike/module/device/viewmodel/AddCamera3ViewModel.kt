/*
 * Launches one coroutine in viewModelScope from onCreate, adding the BaseUtils exception handler
 * to its context when that handler is set; the body only calls delay(0), which returns at once
 * without suspending.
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

class AddCamera3ViewModel : BaseViewModel() {
    private val dataLiveData = MutableLiveData<String>()

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Attach the global exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context + BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // getData runs after super.onCreate(), so the base class does its own onCreate work before
        // the coroutine starts.
        getData()
    }
}
