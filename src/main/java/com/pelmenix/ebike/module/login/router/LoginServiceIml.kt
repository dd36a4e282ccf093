/*
 * Exposes the login module to other modules under the route path /login/service, and hands each
 * call to UserData, TokenUtils or RouterJump. The context kept by init is not read by any other
 * method here. The token getters fall back to an empty string when no user data is stored.
 */
package com.pelmenix.ebike.module.login.router

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.okhttputils.http.response.HttpResponse
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.service.ILoginService
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.utils.TokenUtils
import com.pelmenix.ebike.module.login.view.activity.LoginActivity

/**
 * 用户管理的服务
 */
@Route(path = "/login/service")
class LoginServiceIml : ILoginService {

    private var context: Context? = null
    override fun init(context: Context) {
        this.context = context
    }

    override fun checkLogin(isToLogin: Boolean, isShowToast: Boolean): Boolean {
        return UserData.isLogin(isToLogin, isShowToast)
    }

    /**
     * Runs the blocking refresh in TokenUtils and returns either the server reply or its code
     * 10401 fallback.
     */
    override fun getLoginResponse(): HttpResponse {
        return TokenUtils.refreshAccessToken()
    }

    override fun getRefreshToken(): String {
        // Reads the id field of the stored user data.
        return UserData.getUserData()?.id ?: ""
    }

    override fun getToken(): String {
        return UserData.getUserData()?.token ?: ""
    }

    override fun isLoginActivity(activity: Activity?): Boolean {
        // Compares exact classes, so a null activity or a subclass of LoginActivity yields false.
        return activity?.javaClass == LoginActivity::class.java
    }

    override fun clearSession() {
        UserData.exit()
    }

    override fun refreshToken() {
        UserData.exitLogin()
    }

    override fun isLoggedIn(): Boolean {
        return UserData.isLogin()
    }

    override fun logout() {
        RouterJump.openLogin()
    }

    override fun openLoginPage(activity: Activity) {
        UserData.exit(activity)
    }


}
