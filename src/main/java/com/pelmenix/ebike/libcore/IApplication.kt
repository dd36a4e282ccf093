package com.pelmenix.ebike.libcore

import android.content.Context
import android.content.res.Configuration

/**
 * Callbacks named after the Android Application lifecycle; attachBaseContext must return the
 * context to use, which may be base itself.
 */
interface IApplication {

    /**
     * 回调此方法来覆盖应用程序上下文。
     *
     * @param base 基础上下文
     * @return 覆盖后的上下文
     */
    fun attachBaseContext(base: Context): Context

    /**
     * 初始化方法
     */
    fun initialize() 

    /**
     * 应用创建时该方法会被调用
     */
    fun onCreate()

    /**
     * 当系统内存较低时调用。
     * 为了更精细地处理内存，请用[.onTrimMemory] 来替代。
     */
    fun onLowMemory()

    /**
     * 系统需要应用清理内存时调用。
     *
     * @param level 内存清理级别
     */
    fun onTrimMemory(level: Int)

    /**
     * 应用的设置发生更改时会调用这个方法，例如方向（显示）发生更改。
     *
     * @param newConfig The new configuration.
     */
    fun onConfigurationChanged(newConfig: Configuration)
}
