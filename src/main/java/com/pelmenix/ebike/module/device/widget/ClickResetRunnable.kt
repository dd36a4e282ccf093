package com.pelmenix.ebike.module.device.widget

import android.view.View

/**
 * Ends a click listener's debounce: the view takes clicks again.
 */
class ClickResetRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
