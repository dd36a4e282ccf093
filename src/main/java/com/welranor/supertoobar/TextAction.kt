/*
 * An Action shown as a TextView with fixed text at 15 sp, 12 dp side padding and the full toolbar
 * height. Each update copies the toolbar's current title color, so it follows setTitleColor;
 * without a toolbar the default text color stays.
 */
package com.welranor.supertoobar

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 文字按钮
 */
class TextAction(toolbar: SuperToolBar?, private val text: CharSequence) : Action(toolbar) {

    override fun createView(context: Context): View = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    override fun updateView(view: View) {
        super.updateView(view)
        val textView = view as TextView
        textView.text = text
        toolbar?.let { textView.setTextColor(it.titleColor) }
        textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
