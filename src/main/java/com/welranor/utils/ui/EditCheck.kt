package com.welranor.utils.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * Enables [views] only while every registered field matches its pattern, checked as the user
 * types.
 */
class EditCheck(private val activity: Activity, vararg views: View) {
    /**
     * A field and the pattern its whole text must match.
     */
    class EditCheckData(val editText: TextView, val regex: String)

    private val targets = views.toList()
    private val fields = mutableListOf<EditCheckData>()

    fun a(data: EditCheckData): EditCheck {
        fields.add(data)
        data.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = update()
        })
        update()
        return this
    }

    private fun update() {
        if (activity.isFinishing) return
        val ok = fields.all { Regex(it.regex).matches(it.editText.text?.toString() ?: "") }
        targets.forEach { it.isEnabled = ok }
    }
}
