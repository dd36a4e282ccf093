package com.welranor.utils.ui.status

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * Status bar of one activity: colour, icon colour and drawing the page under it.
 */
class StatusBarCompat(private val activity: Activity) {

    /**
     * Dark status bar icons (for light pages) or light ones.
     */
    fun setStatusDark(dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Transparent status bar with the page drawn under it; views that must stay below it use
     * [fitStatusBar].
     */
    fun translucentStatusBar() {
        val window = activity.window
        setStatusBarColor(Color.TRANSPARENT)
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    companion object {
        /**
         * Height of the status bar in pixels, 0 where the system has none.
         */
        fun statusBarHeight(view: View): Int {
            val res = view.resources
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

        /**
         * Moves the view's content below a transparent status bar by adding its height to the top
         * padding.
         */
        fun fitStatusBar(view: View) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + statusBarHeight(view),
                view.paddingRight,
                view.paddingBottom
            )
        }
    }
}
