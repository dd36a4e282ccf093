/*
 * An ARouter IProvider contract for the login session: reading and refreshing tokens, clearing the
 * session or logging out, querying login state, opening the login page from an Activity, and
 * checkLogin, which may also redirect or toast when not logged in.
 */
package com.pelmenix.ebike.libcore.router.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.welranor.okhttputils.http.response.HttpResponse

interface ILoginService : IProvider {
    fun getToken(): String
    fun getRefreshToken(): String
    fun refreshToken()
    fun clearSession()
    fun isLoggedIn(): Boolean

    fun openLoginPage(activity: Activity)

    fun isLoginActivity(activity: Activity?): Boolean

    /**
     * 退出登录
     */
    fun logout()

    /**
     * 获取登录响应
     */
    fun getLoginResponse(): HttpResponse
    /**
     * 检查登录状态
     * @param isToLogin 如果没有登录，是否跳转到登录页面
     * @param isShowToast 如果没有登录，是否显示提示
     */
    fun checkLogin(isToLogin: Boolean, isShowToast: Boolean): Boolean

}
