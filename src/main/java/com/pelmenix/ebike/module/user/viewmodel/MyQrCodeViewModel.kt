package com.pelmenix.ebike.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyQrCodeViewModel : BaseViewModel() {

    /**
     * Loading starts as soon as the model is created.
     */
    override fun onCreate() {
        super.onCreate()
        getData()
    }


    /** What the user's QR code holds: the logged-in user's id (empty when no user is stored). */
    val mainData by lazy {
        MutableLiveData<String>()
    }


    fun getData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Fall back to the app-wide exception handler when the context has none
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context += BaseUtils.exceptionHandler!!
        }
        // The job lives in viewModelScope, so it is cancelled when the model is cleared.
        return viewModelScope.launch(context) {
            delay(0)
            mainData.value = UserInfoData.userInfo?.id.orEmpty()
            HttpUiHandle.create(this@MyQrCodeViewModel)
        }
    }


}
