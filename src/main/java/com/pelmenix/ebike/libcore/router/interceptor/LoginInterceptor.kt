/*
 * ARouter interceptor with priority 1 that lets a route carrying LOGIN_FLAG proceed only when
 * RouterManage reports a login. Otherwise the route is stored in one static slot and the chain is
 * interrupted. The login page is then opened through greenChannel, which bypasses interceptors so
 * it is not caught here again. After logging in, the login page replays the stored route once.
 */
package com.pelmenix.ebike.libcore.router.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.hasFlag

/**
 * 登录拦截：带 [LOGIN_FLAG] 的路由在未登录时先被挂起并打开登录页，
 * 登录成功后由登录页调用 [continueInterceptedRoute] 继续原来的跳转。
 */
@Interceptor(priority = 1)
class LoginInterceptor : IInterceptor {

    /**
     * Nothing to set up.
     */
    override fun init(context: Context) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Routes without the flag, and every route once logged in, continue unchanged.
        if (!postcard.hasFlag(LOGIN_FLAG) || RouterManage.isLogin()) {
            callback.onContinue(postcard)
            return
        }
        // The route is held until the login page finishes; the interceptor chain ends here.
        interceptedRoute = postcard
        // Interrupting with no exception ends the chain for this navigation. The slot holds one
        // route, so a second interception replaces the first.
        callback.onInterrupt(null)
        // greenChannel skips all interceptors, so opening the login page does not trigger this
        // check.
        ARouter.getInstance().build(LOGIN_PATH).greenChannel().navigation(postcard.context)
    }

    companion object {
        /** 路由 extras 中表示"需要登录"的位 */
        const val LOGIN_FLAG = 1

        private const val LOGIN_PATH = "/login/activity/main"

        /**
         * Volatile because ARouter runs interceptors on a worker thread while the login page reads
         * and clears the slot from another thread.
         */
        @Volatile
        private var interceptedRoute: Postcard? = null

        /**
         * 是否有等待登录后继续的路由
         */
        @JvmStatic
        fun hasInterceptedRoute(): Boolean = interceptedRoute != null

        /**
         * 继续被拦截的路由（只继续一次）
         */
        @JvmStatic
        fun continueInterceptedRoute() {
            val postcard = interceptedRoute ?: return
            // Cleared before replaying, so it runs only once. The replay passes through the
            // interceptors again, and succeeds because the user is now logged in.
            interceptedRoute = null
            postcard.navigation(postcard.context)
        }
    }
}
