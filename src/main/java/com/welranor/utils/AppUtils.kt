/*
 * Holds application-wide state that init sets up: it stores the Application, registers the
 * lifecycle listener, initialises BugUtils and, in debug builds, starts FPSFrameCallback. The
 * other members read that Application for package info, resources, contexts and file URIs. Several
 * of them fall back to a view's context, which initAppEditMode stores when the view is rendered in
 * edit mode.
 */
package com.welranor.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.welranor.utils.bug.BugUtils
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.resources.ResUtils
import java.io.File

/**
 * 功能介绍：一些和应用相关的方法工具类
 */
object AppUtils {
    private lateinit var app: Application
    private lateinit var base: Context
    private var editContext: Context? = null
    /**
     * Starts as a lambda that returns app, so defaultContext resolves to the Application unless
     * initAppEditMode replaces it with a view's context.
     */
    private var defaultContextCall: () -> Context = { app }
    private var applicationListener: ApplicationListener = ApplicationListener()
    private var debug: Boolean = false
    val versionCode by lazy {
        appInfo.versionCode
    }
    val versionName by lazy {
        appInfo.versionName ?: ""
    }
    val packageName by lazy {
        app.packageName ?: ""
    }

    /**
     * 获取这个版本的包信息
     * @param packageName  报名
     * @param flag         获取类型类型
     * @return 获取失败返回null
     */
    fun getPackageInfo(packageName: String = app.packageName, flag: Int = 0): PackageInfo? {
        // Any failure, such as an unknown package name, is swallowed and null is returned.
        try {
            return app.packageManager.getPackageInfo(packageName, flag)
        } catch (e: Exception) {
        }
        return null
    }


    /**
     * 名字 包含Context的都不要随便引用
     */
    fun setBaseContext(context: Context?) {
        if (context != null) {
            base = context
        }
    }

    /**
     * 一些监听类
     */
    fun getApplicationListener() = applicationListener

    /**
     * 应用信息
     */
    val appInfo: PackageInfo
        get() = app.packageManager.getPackageInfo(app.packageName, 0)

    /**
     * 获取app
     */
    fun getApp() = app

    /**
     * 应用名字
     */
    fun getAppName(): String = ResUtils.getString(appInfo.applicationInfo?.labelRes ?: 0)
    val appResources: Resources
        get() = runCatching {
            getApp().resources
        }.getOrNull() ?: editContext?.resources!!

    fun getBaseContext() = base

    val defaultContext get() = defaultContextCall()
    val defaultResources get() = defaultContext.resources

    /**
     * Prefers the current activity, then the Application. If that lookup throws, it returns the
     * edit-mode context, and !! throws when that context is null.
     */
    fun getAppContext(): Context = (runCatching {
        currentActivity() ?: app
    }.getOrElse {
        editContext
    })!!

    /**
     * 获取资源文件
     * @param file 文件
     */
    fun getFileUri(file: File): Uri {
        // The authority is the package name plus ".Provider", so a FileProvider with exactly that
        // authority must be declared, or getUriForFile throws.
        return FileProvider.getUriForFile(app, "${getApp().packageName}.Provider", file)
    }


    /**
     * 在Application oncreat 方法里面的第一个调用的方法里面初始化
     */
    fun init(myApp: Application, isDebug: Boolean) {
        debug = isDebug
        app = myApp
        base = myApp
        myApp.registerActivityLifecycleCallbacks(applicationListener)
        BugUtils.init()
        if (isDebug) {
            FPSFrameCallback.start()
        }
    }

    fun View.initAppEditMode() {
        // Only in a layout editor preview does this redirect base, editContext and defaultContext
        // to this view's context.
        if (isInEditMode) {
            base = context
            editContext = context
            defaultContextCall = { context }
        }
    }

    val isDebug get() = debug
}
