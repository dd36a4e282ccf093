package com.pelmenix.ebike

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.utils.AppUtils
import com.pelmenix.ebike.common.CommonApp
import com.pelmenix.ebike.libcore.IApplication
import com.pelmenix.ebike.libcore.utils.http.HttpManager

/**
 * The app's Application: AppUtils first, then the route tables and ARouter, the HTTP client, and the module
 * delegates, to which it forwards the Application callbacks.
 */
class EBikeApplication : Application() {

    private val delegates: List<IApplication> = listOf(
        CommonApp(),
        com.pelmenix.ebike.module.main.ModuleApp(),
        com.pelmenix.ebike.module.user.ModuleApp(),
    )

    override fun attachBaseContext(base: Context) {
        AppUtils.setBaseContext(base)
        super.attachBaseContext(delegates.fold(base) { context, app -> app.attachBaseContext(context) })
    }

    override fun onCreate() {
        super.onCreate()
        val debug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        AppUtils.init(this, debug)
        registerRoutes()
        if (debug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        HttpManager.instance
        delegates.forEach {
            it.initialize()
            it.onCreate()
        }
    }

    /**
     * ARouter finds its tables through a build plugin or by scanning the dex files, neither of which this build has:
     * the tables (ARouter's own and each module's) are registered by name before ARouter.init.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        ROUTE_TABLES.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegates.forEach { it.onLowMemory() }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegates.forEach { it.onTrimMemory(level) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        delegates.forEach { it.onConfigurationChanged(newConfig) }
    }

    private companion object {
        /** Every module's root and provider table; ARouter skips (and logs) a table whose module is not built. */
        val ROUTE_TABLES = listOf("arouterapi", "common", "libcore", "device", "main", "login", "other", "user")
            .flatMap { listOf("Root\$\$$it", "Providers\$\$$it") } + "Interceptors\$\$app"
    }
}
