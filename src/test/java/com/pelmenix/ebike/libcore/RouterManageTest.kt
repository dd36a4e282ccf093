/*
 * Checks that RouterManage resolves services through the ARouter provider tables TestRoutes
 * registers. Also checks that LoginInterceptor holds a route marked with LOGIN_FLAG while the
 * login service reports logged out. TestLoginService's loggedIn flag is returned by both
 * isLoggedIn and checkLogin. Because the same instance comes back on each lookup, the tests change
 * the flag on the instance RouterManage returns, and RouterManage.isLogin and the interceptor see
 * the change.
 */
package com.pelmenix.ebike.libcore

import android.app.Activity
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.okhttputils.http.response.HttpResponse
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.router.interceptor.AppTypePretreatment
import com.pelmenix.ebike.libcore.router.interceptor.LoginInterceptor
import com.pelmenix.ebike.libcore.router.service.ILoginService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.pelmenix.ebike.module.device.router.DeviceServiceIml
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouterManageTest {

    /** The login service the test route table registers under ILoginService. */
    class TestLoginService : ILoginService {
        /**
         * Drives isLoggedIn and checkLogin; every other member returns a fixed value or does
         * nothing.
         */
        var loggedIn = false
        override fun init(context: Context) {}
        override fun getToken() = "token"
        override fun getRefreshToken() = "42"
        override fun refreshToken() {}
        override fun clearSession() {}
        override fun isLoggedIn() = loggedIn
        override fun openLoginPage(activity: Activity) {}
        override fun isLoginActivity(activity: Activity?) = false
        override fun logout() {}
        override fun getLoginResponse() = HttpResponse()
        override fun checkLogin(isToLogin: Boolean, isShowToast: Boolean) = loggedIn
    }

    @Before
    fun setUp() {
        // Registers the tables and initialises ARouter again before each test, because each test
        // gets a new Application.
        TestRoutes.start(RuntimeEnvironment.getApplication())
    }

    @Test
    fun servicesResolveByTypeThroughTheTables() {
        val login = RouterManage.loginService()
        assertTrue(login is TestLoginService)
        // ARouter keeps one instance per provider.
        assertSame(login, RouterManage.loginService())
        (login as TestLoginService).loggedIn = false
        // Set to false just above, so this does not depend on the flag's starting value.
        assertFalse(RouterManage.isLogin())
        login.loggedIn = true
        assertTrue(RouterManage.isLogin())
        // The device module's service, from its provider and group tables.
        assertTrue(RouterManage.deviceService() is DeviceServiceIml)
        // Navigating by a service class returns the implementation registered for it.
        assertTrue(ARouter.getInstance().navigation(PretreatmentService::class.java) is AppTypePretreatment)
    }

    @Test
    fun loginInterceptorHoldsRoutesThatNeedLoginUntilLoggedIn() {
        val login = RouterManage.loginService() as TestLoginService
        login.loggedIn = false
        val results = mutableListOf<String>()
        // Records each outcome in order, so the final list shows which postcards continued and
        // which were interrupted.
        val callback = object : InterceptorCallback {
            override fun onContinue(postcard: Postcard) { results += "continue ${postcard.path}" }
            override fun onInterrupt(exception: Throwable?) { results += "interrupt" }
        }
        val interceptor = LoginInterceptor()
        // This postcard carries no login flag, so it continues and no route is held.
        interceptor.process(Postcard("/libcoretest/open", "libcoretest"), callback)
        assertFalse(LoginInterceptor.hasInterceptedRoute())
        // LOGIN_FLAG in extra marks the route as needing login. With loggedIn false the
        // interceptor interrupts and keeps the route.
        val needsLogin = Postcard("/libcoretest/private", "libcoretest").apply { extra = LoginInterceptor.LOGIN_FLAG }
        interceptor.process(needsLogin, callback)
        assertTrue(LoginInterceptor.hasInterceptedRoute())
        login.loggedIn = true
        // The same postcard, once logged in, continues.
        interceptor.process(needsLogin, callback)
        assertEquals(listOf("continue /libcoretest/open", "interrupt", "continue /libcoretest/private"), results)
    }
}
