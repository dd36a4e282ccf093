package com.welranor.utils.ui.text

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link clicks for a text view that leaves the touch to its parent outside the links, so the text
 * view does not take focus or swallow scrolls.
 */
class FocusLinkMovementMethod private constructor() : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        super.onTouchEvent(widget, buffer, event)
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return false
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        return buffer.getSpans(offset, offset, android.text.style.ClickableSpan::class.java).isNotEmpty()
    }

    companion object {
        private val instance by lazy { FocusLinkMovementMethod() }

        fun a(): FocusLinkMovementMethod = instance
    }
}
