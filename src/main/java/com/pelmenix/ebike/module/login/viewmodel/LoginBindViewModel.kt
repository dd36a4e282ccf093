/*
 * Binds an email address to the logged-in account in two steps. sendCode asks the server to email
 * a verification code, and postBind submits the email and code with the current token. Each step
 * launches on viewModelScope with the app-wide exception handler and passes an HttpUiHandle tied
 * to this ViewModel. Results come back only through the two LiveData fields, and a failed request
 * posts nothing.
 */
package com.pelmenix.ebike.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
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

class LoginBindViewModel : BaseViewModel() {
     /**
      * Set only after a successful bind that returns non-null user info, which by then has already
      * been saved.
      */
     val userData = MutableLiveData<UserData>()

    /**
     * The payload is meaningless; an empty string is posted after each successful send, so
     * observers react to the emission itself.
     */
    val codeSentState = MutableLiveData<String>()

     fun postBind(email: String,verifyCode:String): Job {
        // Use the app-wide exception handler unless the context already has one
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context = context.plus(BaseUtils.exceptionHandler!!)
        }
        return viewModelScope.launch(context) {
            delay(0)
            // The current user must already be logged in: a null UserData.getUserData() throws inside
            // the coroutine, where any added handler receives it.
            val result = ApiLogin.api.bind(email,verifyCode,UserData.getUserData()!!.token, HttpUiHandle.create(this@LoginBindViewModel))
            if (result != null && result.isSucceed) {
                showContent()
                val data = result.data

                // Copies the new access and refresh tokens into the user info so the saved record
                // holds the current session.
                data?.apply {
                    userInfo?.token = token.accessToken
                    userInfo?.refreshToken = token.refreshToken
                }

                result.data?.userInfo?.save()//保存用户信息
                result.data?.userInfo?.let {
                    userData.value = it
                }
            }
        }

    }

    fun sendCode(email: String): Job {
        // Use the app-wide exception handler unless the context already has one
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null && BaseUtils.exceptionHandler != null) {
            context = context.plus(BaseUtils.exceptionHandler!!)
        }
        return viewModelScope.launch(context) {
            delay(0)
            val response = ApiCommon.api.sendEmail(email,3, HttpUiHandle.create(this@LoginBindViewModel))
            if (response != null && response.isSucceed) {
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                codeSentState.value=""
            }
        }
    }



}
