package com.pelmenix.ebike.libcore.dialog

import android.view.WindowManager
import com.welranor.customdialog.LoadDialog
import com.pelmenix.ebike.libcore.R

/**
 * The constructor is protected and the class is final, so only this class can create an instance.
 */
class LoadTransDialog protected constructor():LoadDialog(null) {
    override fun setupWindow(params: WindowManager.LayoutParams) {
        super.setupWindow(params)
        // Runs after super.setupWindow(params), so this resource replaces any background that call set.
        window?.setBackgroundDrawableResource(R.color.translucent)
    }
}
