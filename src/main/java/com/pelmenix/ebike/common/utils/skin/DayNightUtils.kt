/*
 * Holds the user's night-mode choice in a companion field loaded from the StoreUtils key
 * DAY_NIGHT, which defaults to MODE_NIGHT_NO, and pushes it to AppCompat. setDayNight persists the
 * choice and then applies it. applyMode compares the application's night bits with the choice and
 * reapplies through a lazily created delegate before setting the default mode. The Application
 * must call init, which sets the mode and registers DayNightActivityCallbacks.
 */
package com.pelmenix.ebike.common.utils.skin

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.welranor.utils.AppUtils
import com.welranor.utils.other.store.StoreUtils

class DayNightUtils private constructor() {
    /**
     * 存储本地
     *
     * @param isDayNight 是否是夜间模式
     */
    fun setDayNight(isDayNight: Boolean) {
        DayNightUtils.nightMode = if (isDayNight) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        // The value is saved before applying so the next process start reads the same choice in
        // the companion initializer.
        StoreUtils.putInt("DAY_NIGHT", DayNightUtils.nightMode, "default")
        applyMode()
    }

    /**
     * 应用主题
     */
    fun applyMode() {
        if ((AppUtils.getApp().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != uiModeNight) {
            appDelegate.applyDayNight()
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /**
     * 返回 夜间模式的 UI_MODE
     *
     * @return 夜间模式的 UI_MODE
     */
    private val uiModeNight: Int
        /**
         * Any stored value other than MODE_NIGHT_YES, including one not written by setDayNight,
         * counts as day here.
         */
        private get() = if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            Configuration.UI_MODE_NIGHT_YES
        } else {
            Configuration.UI_MODE_NIGHT_NO
        }

    fun init() {
        AppCompatDelegate.setDefaultNightMode(nightMode)
        //注册Activity生命周期的监听
        AppUtils.getApp().registerActivityLifecycleCallbacks((DayNightActivityCallbacks()))
    }

    /**
     * 是否是夜间模式
     */
    fun isNightMode(): Boolean {
        // applyMode runs first so that a mismatch between the stored mode and the configuration is
        // reapplied before the night bits are read.
        applyMode()
        return (AppUtils.getApp().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * 用于重新应用日夜模式的代理
     */
    val appDelegate: AppCompatDelegate by lazy {
        // It is created on first access and then reused by this class and
        // DayNightActivityCallbacks.
        JavaDayNight.createDelegate()
    }

    companion object {
        /**
         * 需要在app的Application中调用 init()
         */
        @JvmField
        val instance = DayNightUtils()

        /**
         * 当前的模式  日间模式
         */
        private var nightMode = StoreUtils.getInt("DAY_NIGHT", AppCompatDelegate.MODE_NIGHT_NO, "default")
    }
}
