/*
 * Loading dialog whose window gets a rounded, solid-filled GradientDrawable as its background once
 * the base window setup has run.
 */
package com.pelmenix.ebike.libcore.dialog

import android.graphics.drawable.GradientDrawable
import android.view.WindowManager
import com.welranor.customdialog.LoadDialog
import com.welranor.utils.other.DimensUtils

class LoadBackDialog protected constructor():LoadDialog(null) {
    /**
     * Builds a new drawable on every call, filled with the fixed color and given a 10dp corner
     * radius that DimensUtils.dp2pxFloat converts to pixels.
     */
    private fun createBackgroundDrawable(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(-0x67000000)
        drawable.cornerRadius = DimensUtils.dp2pxFloat(10f)
        return drawable
    }

    override fun initView() {
        super.initView()
    }
        override fun setupWindow(params: WindowManager.LayoutParams) {
            super.setupWindow(params)
            // Runs after super.setupWindow(params), so any window background set by that call is replaced.
            window?.setBackgroundDrawable(createBackgroundDrawable())
        }
}
