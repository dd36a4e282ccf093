/*
 * A view model for changing a password with an emailed verification code. Both methods launch a
 * request in viewModelScope, adding the global exception handler from BaseUtils when one is set.
 * Passwords are MD5-hashed before sending, and success either closes the screen or notifies
 * codeText observers.
 */
package com.pelmenix.ebike.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.encryption.Md5Utils
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.login.mode.ApiLogin
import com.pelmenix.ebike.module.login.mode.javabean.UserData

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class UpdatePasswordViewModel : BaseViewModel() {
    /**
     * Read once when the view model is built. It is false when userService() returns null.
     */
    private val loggedIn = RouterManage.userService()?.isNotificationEnabled == true
    private val userData = MutableLiveData<UserData>()
    private val codeText = MutableLiveData<String>()

    val isLoggedIn: Boolean
        get() = loggedIn

    fun getCodeText(): MutableLiveData<String> {
        return codeText
    }

    //修改密码
    fun postPassword(email: String, verifyCode: String, oldPassword: String, password: String): Job {
        // The context starts empty, so the check below only ever adds BaseUtils.exceptionHandler,
        // and only when it is non-null.
        var context: CoroutineContext = EmptyCoroutineContext
        //未指定异常处理器时使用全局的
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context = context.plus(BaseUtils.exceptionHandler!!)
        }
        return viewModelScope.launch(context) {
            delay(0L)
            // A null response skips the apply block, and so does a response whose isSucceed is
            // false, leaving the screen open.
            ApiLogin.api.updatePassword(email, verifyCode
                , Md5Utils.md5(oldPassword), Md5Utils.md5(password)
                , HttpUiHandle.create(this@UpdatePasswordViewModel)
            )
                ?.apply {
                    if (isSucceed) {
                        // setHasPassword(true) is called only when isLoggedIn is false.
                        if (!isLoggedIn) {
                            RouterManage.userService()?.setHasPassword(true)
                        }
                        finish()
                    }
                }
        }
    }


    //获取验证码
    fun sendCode(email: String): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        //未指定异常处理器时使用全局的
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context = context.plus(BaseUtils.exceptionHandler!!)
        }
        return viewModelScope.launch(context) {
            delay(0L)
            ApiCommon.api.sendEmail(email, 6, HttpUiHandle.create(this@UpdatePasswordViewModel))?.apply {
                if (isSucceed) {
                    // Assigning codeText notifies observers that got it from getCodeText(). The
                    // assignment happens only after a successful send.
                    codeText.value = ""
                }
            }
        }
    }
}
