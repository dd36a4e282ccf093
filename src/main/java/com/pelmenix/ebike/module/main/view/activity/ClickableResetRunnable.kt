package com.pelmenix.ebike.module.main.view.activity

import android.view.View

/**
 * Makes [target] clickable again; posted after a tap that disabled it.
 */
class ClickableResetRunnable(private val target: View) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
