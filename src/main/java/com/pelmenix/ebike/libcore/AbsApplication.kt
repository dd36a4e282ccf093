/*
 * Gives every IApplication callback an empty default, so subclasses override only the callbacks
 * they need.
 */
package com.pelmenix.ebike.libcore

import android.content.Context
import android.content.res.Configuration

abstract class AbsApplication : IApplication {
    /**
     * Returns the given context unchanged, so no wrapping happens unless a subclass overrides
     * this.
     */
    override fun attachBaseContext(base: Context): Context {
        return base
    }

    override fun initialize() {
        // 初始化方法
    }

    override fun onCreate() {
        // 应用创建时回调
    }

    override fun onTrimMemory(level: Int) {
        // 系统需要清理内存时调用
    }

    override fun onLowMemory() {
        // 系统内存较低时调用
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // 设置发生更改时回调
    }
}
