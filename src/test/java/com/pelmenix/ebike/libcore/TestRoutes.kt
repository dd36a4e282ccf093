package com.pelmenix.ebike.libcore

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.utils.AppUtils

/**
 * Starts what the app's Application starts before any page (AppUtils, the route tables, ARouter), with the
 * test route tables registered by name as the Application registers the app's.
 */
object TestRoutes {
    fun start(app: Application) {
        AppUtils.init(app, false)
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Interceptors\$\$app", "Root\$\$libcoretest", "Providers\$\$libcoretest")
            .forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        ARouter.init(app)
    }
}
