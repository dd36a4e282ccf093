package com.pelmenix.ebike.module.other.view

import android.view.View

/**
 * Makes [view] clickable again (after a click blocked repeated clicks).
 */
class ClickEnableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
