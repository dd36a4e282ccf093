/*
 * Runs three login flows (password, third-party token and visitor), each as a coroutine in
 * viewModelScope that calls an ApiLogin endpoint. When the response succeeds and carries userInfo,
 * each flow copies the access and refresh tokens from data.token onto that user object, then saves
 * it and publishes it through userLiveData. Only password login reacts to failure, with a toast or
 * a redirect. Third-party login may instead cache the user and open the binding page without
 * saving. Every method returns its Job so callers can cancel or join it.
 */
package com.pelmenix.ebike.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.extend.showResponseToast
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.login.mode.ApiLogin
import com.pelmenix.ebike.module.login.mode.javabean.LoginData
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class LoginViewModel : BaseViewModel() {
    /**
     * Receives a user only after its tokens are copied and save() has been called, so observers
     * get the persisted object.
     */
    val userLiveData = MutableLiveData<UserData>()

    /**
     * The password goes through Md5Utils.md5 before it is sent, so the raw text is never passed to
     * the API.
     */
    fun login(userName: String, password: String): Job {
        // Attach the global exception handler unless the context already has one
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@LoginViewModel)
            // Error toasts are off for this request because the failure branch at the end chooses
            // the message itself.
            handle.showErrorToast = false
            val response = ApiLogin.api.login(userName, Md5Utils.md5(password), handle)
            // Both conditions must hold. A succeeded response without userInfo falls through to
            // the failure handling below and shows its toast.
            if (response?.isSucceed == true) {
                if (response.data?.userInfo != null) {
                    showContent()
                    response.data?.apply {
                        userInfo?.apply {
                            // The tokens arrive in data.token, not in userInfo, so they are copied
                            // onto the user before save(). The !! holds because data was checked
                            // non-null above.
                            token = response.data!!.token.accessToken
                        }
                        userInfo?.apply {
                            refreshToken = response.data!!.token.refreshToken
                        }
                    }
                    response.data?.apply {
                        // Saving comes before publishing to userLiveData, so anything reacting to
                        // the new value finds the user already stored.
                        userInfo?.save()
                    }
                    response.data?.apply {
                        userInfo?.apply {
                            userLiveData.value = this
                        }

                    }
                    // Returning here keeps a successful login from reaching the failure toast
                    // below.
                    return@launch
                }
            }
            // Code 10410 sends the user to the forgot-password page
            if (response?.code == 10410) {
                SuperToast.show(response.message)
                RouterJump.openForgotPass()
            } else {
                // When response is null, the safe call shows nothing.
                response?.showResponseToast()
            }
        }
    }

    /**
     * A type of 1 selects Facebook; any other value selects Google. This flow leaves the handle's
     * default error toast and has no failure branch of its own.
     */
    fun otherLogin(type: Int, ftoken: String): Job {
        // Attach the global exception handler unless the context already has one
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@LoginViewModel)
            val response: HttpResult<LoginData>? = if (type == 1) {
                ApiLogin.api.facebookLogin(ftoken, handle)
            } else {
                ApiLogin.api.googleLoggin(ftoken, handle)
            }
            if (response?.isSucceed == true) {
                if (response.data?.userInfo != null) {
                    showContent()
                    response.data?.apply {
                        userInfo?.apply {
                            token = response.data!!.token.accessToken
                        }
                        userInfo?.apply {
                            refreshToken = response.data!!.token.refreshToken
                        }
                    }
                    // First login: cache the user and open the binding page instead of saving
                    if (response.getIntValue("data", "userInfo", "firstLoginFlag") == 1) {
                        // The !! cannot fail because userInfo was checked non-null above.
                        UserData.cacheData(response.data?.userInfo!!)
                        RouterJump.openLoginBind()
                    } else {
                        response.data?.apply {
                            userInfo?.save()
                        }
                        response.data?.apply {
                            userInfo?.apply {
                                userLiveData.value = this
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Sends no credentials. On success it saves and publishes the user the same way, and does
     * nothing on failure.
     */
    fun visitorLogin(): Job {
        // Attach the global exception handler unless the context already has one
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            val handle = HttpUiHandle.create(this@LoginViewModel)
            val response = ApiLogin.api.visitor(handle)
            if (response?.isSucceed == true) {
                if (response.data?.userInfo != null) {
                    showContent()
                    response.data?.apply {
                        userInfo?.apply {
                            token = response.data!!.token.accessToken
                        }
                        userInfo?.apply {
                            refreshToken = response.data!!.token.refreshToken
                        }
                    }
                    response.data?.apply {
                        userInfo?.save()
                    }
                    response.data?.apply {
                        userInfo?.apply {
                            userLiveData.value = this
                        }

                    }
                }
            }
        }
    }

}
