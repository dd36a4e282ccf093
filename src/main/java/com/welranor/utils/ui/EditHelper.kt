package com.welranor.utils.ui

import android.app.Activity
import android.widget.TextView
import com.welranor.utils.ui.modal.SuperToast

/**
 * Checks text fields against patterns; the first field that does not match has its message
 * shown and gets the focus.
 */
class EditHelper(private val activity: Activity) {
    /**
     * A field, the pattern its whole text must match and the message shown when it does not.
     */
    class EditHelperData(val textView: TextView, val regex: String, val errorMsg: String)

    private val fields = mutableListOf<EditHelperData>()

    fun add(data: EditHelperData): EditHelper {
        fields.add(data)
        return this
    }

    private fun valid(data: EditHelperData): Boolean {
        if (Regex(data.regex).matches(data.textView.text?.toString() ?: "")) return true
        if (!activity.isFinishing) {
            SuperToast.show(data.errorMsg)
            data.textView.requestFocus()
        }
        return false
    }

    /**
     * True when every field matches.
     */
    fun check(): Boolean = fields.all { valid(it) }

    /**
     * True when the registered field [view] matches (an unregistered view counts as valid).
     */
    fun d(view: TextView): Boolean = fields.firstOrNull { it.textView === view }?.let { valid(it) } ?: true
}
