package com.welranor.utils.other

import android.content.Intent
import android.net.Uri
import com.welranor.utils.AppUtils

/**
 * Starting other apps' activities from the application context.
 */
object IntentUtils {
    /**
     * Starts [intent] as a new task; false when no app can take it or the start fails.
     */
    fun startNewTask(intent: Intent): Boolean {
        val app = AppUtils.getApp()
        return try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            app.startActivity(intent)
            true
        } catch (e: Exception) {
            LogUtils.b(e.message)
            false
        }
    }

    /**
     * Calls [phone] (ACTION_CALL; the caller holds CALL_PHONE); false when the call cannot start.
     */
    fun dialTo(phone: String?): Boolean {
        if (phone.isNullOrBlank()) return false
        return startNewTask(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone.trim())))
    }
}
