/*
 * Runs the forgot-password flow. sendCode asks the server to email a verification code and reports
 * success through codeSent; postPassword sends the email, that code and an MD5 hash of the new
 * password, then calls finish on success. Both launch in viewModelScope, add the app-wide
 * exception handler when one is set, and hand this view model to HttpUiHandle for the request's UI
 * handling.
 */
package com.pelmenix.ebike.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.encryption.Md5Utils
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.login.mode.ApiLogin
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ForgotPassViewModel : BaseViewModel() {

    private val userInfo = MutableLiveData<UserData>()
    /**
     * Only the emission matters to observers: it is set to an empty string after each successful
     * send.
     */
    val codeSent = MutableLiveData<String>()

    fun postPassword(email: String, verifyCode: String, password: String): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Use the app-wide exception handler unless the context already carries one
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        // The returned Job lets callers cancel or await the reset.
        return viewModelScope.launch(context) {
            delay(0L)
            // A null response skips the block, and an unsuccessful one does nothing here.
            ApiLogin.api.resetPass(
                email, verifyCode, Md5Utils.md5(password), HttpUiHandle.create(this@ForgotPassViewModel)
            )?.run {
                if (isSucceed) finish()
            }
        }
    }

    fun sendCode(email: String): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // Use the app-wide exception handler unless the context already carries one
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            ApiCommon.api.sendEmail(email, 2, HttpUiHandle.create(this@ForgotPassViewModel))?.run {
                // Setting value directly is valid because viewModelScope runs on the main thread.
                if (isSucceed) codeSent.value = ""
            }
        }
    }
}
