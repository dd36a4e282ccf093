package com.welranor.utils.assist

import android.content.Context
import android.os.PowerManager
import com.welranor.utils.AppUtils

object PowerUtils {
    /** Whether the system's power saving mode is on. */
    fun c(): Boolean {
        val manager = AppUtils.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
        return manager.isPowerSaveMode
    }
}
