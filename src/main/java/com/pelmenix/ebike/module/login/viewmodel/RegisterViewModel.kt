/*
 * Backs the registration screen. sendCode asks the server to email a verification code and signals
 * success through codeSent. register submits the name, email, MD5-hashed password and code; on
 * success it copies the returned tokens onto the user info, saves it and publishes it through
 * userLiveData. Both calls run through launchUi, and failed responses publish nothing.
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

/**
 * Description: 注册页面的ViewModel
 */
class RegisterViewModel :BaseViewModel(){



    /**
     * Set only after a successful registration whose response includes user info, and the posted
     * user already carries its tokens.
     */
    val  userLiveData = MutableLiveData<UserData>()

    /**
     * Set to an empty string after each successful send, so observers should react to the update
     * rather than the value.
     */
    val codeSent = MutableLiveData<String>()

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Launches [job] in the viewModelScope, adding the app-wide exception handler when the context has none.
     */
    private fun launchUi(job: suspend () -> Unit): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // context starts empty, so this check always passes and the BaseUtils handler is added
        // whenever one exists.
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context + BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }


    fun  register( userName:String,
                 email:String,
                 code:String,
                 password:String): Job = launchUi {
            // Only the hashed password is sent, never the plain text.
            val bean = ApiLogin.api.register(userName, email, Md5Utils.md5(password), code, HttpUiHandle.create(this@RegisterViewModel))
            if (bean != null && bean.isSucceed) {
                    //登录成功后拿到用户信息和token
                    if (bean.data?.userInfo != null) {
                        showContent()
                        //保存用户信息到本地
                        bean.data?.let {
                            // The tokens come back beside userInfo, so they are copied onto it
                            // before save() so the stored record keeps them.
                            it.userInfo?.token = it.token.accessToken
                            it.userInfo?.refreshToken = it.token.refreshToken
                        }
                        bean.data?.userInfo?.save()
                        //将用户信息发送到界面上去
                        bean.data?.userInfo?.let { userLiveData.value= it }
                    }

                }

    }

    fun sendCode(email:String): Job = launchUi {
        val response = ApiCommon.api.sendEmail(email = email, emailType = 1, HttpUiHandle.create(this@RegisterViewModel))
        if (response != null && response.isSucceed) {

            codeSent.value = ""

        }
    }
}
