/*
 * Loads the splash screen's content when the screen resumes, for as long as splashData is still
 * empty. A cached splash is published through splashData for observers; otherwise finish() is
 * called. The work runs in viewModelScope, so it is cancelled together with the ViewModel.
 */
package com.pelmenix.ebike.module.other.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.module.other.mode.javaben.SplashData
import com.pelmenix.ebike.module.other.utils.SplashUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SplashViewModel : BaseViewModel() {
    val splashData = MutableLiveData<SplashData>()
    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes skip the load once a splash has been posted, so coming back to the screen
        // starts no second load.
        if (splashData.value != null) return
        getData()
    }

    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the global exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            // The handler is added only when one is registered, and it receives uncaught failures
            // from the launched block.
            context += BaseUtils.exceptionHandler!!
        }
        return viewModelScope.launch(context) {
            delay(0)
            // A cached splash is posted straight to splashData; otherwise finish() handles it.
            if (SplashUtils.isSplashCached())
                splashData.value = SplashUtils.loadSplashData()
            else {
                finish()
            }
        }
    }
}
