package com.welranor.utils.other

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.welranor.utils.AppUtils

object ClipboardUtils {
    /** Puts [text] on the clipboard as plain text; null puts an empty text. */
    fun a(text: CharSequence?) {
        val manager = AppUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
