/*
 * Each accessor asks ARouter for the implementation of its interface on every call, instead of
 * holding a reference. isLogin builds on loginService, so a missing login module reads as logged
 * out rather than failing.
 */
package com.pelmenix.ebike.libcore.router

import com.alibaba.android.arouter.launcher.ARouter
import com.pelmenix.ebike.libcore.router.service.ICommonService
import com.pelmenix.ebike.libcore.router.service.IDeviceService
import com.pelmenix.ebike.libcore.router.service.IHomeService
import com.pelmenix.ebike.libcore.router.service.ILoginService
import com.pelmenix.ebike.libcore.router.service.IUserService

/**
 * 跨模块服务的入口：每个服务按接口类型从 ARouter 取（ARouter 缓存 IProvider 实例，
 * 首次取时调用其 init）。模块没有注册时返回 null。
 */
object RouterManage {

    fun loginService(): ILoginService? = service(ILoginService::class.java)

    fun userService(): IUserService? = service(IUserService::class.java)

    fun homeService(): IHomeService? = service(IHomeService::class.java)

    fun commonService(): ICommonService? = service(ICommonService::class.java)

    fun deviceService(): IDeviceService? = service(IDeviceService::class.java)

    /**
     * 是否已登录；没有登录服务时视为未登录
     */
    fun isLogin(): Boolean = loginService()?.isLoggedIn() == true

    /**
     * Lookup by interface type through ARouter's navigation(Class).
     */
    private fun <T> service(type: Class<out T>): T? = ARouter.getInstance().navigation(type)
}
