package com.welranor.customdialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A loading spinner with an optional message on a rounded background.
 */
open class LoadView(context: Context) : FrameLayout(context) {
    private val textView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.customdialog_load_view, this, true)
        textView = findViewById<TextView>(R.id.customdialog_load_text)!!
    }

    /**
     * The background is read here, not in the constructor, so subclasses can build it from their
     * own fields.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        background = getBackgroundDrawable()
    }

    open fun getBackgroundDrawable(): Drawable = GradientDrawable().apply {
        setColor(context.resources.getColor(R.color.dialog_load_back_color, null))
        cornerRadius = 10 * resources.displayMetrics.density
    }

    /**
     * Shows [text] under the spinner; null or empty hides it.
     */
    fun setText(text: CharSequence?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }
}
