package com.welranor.utils.other.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Clickable text span without the underline; the text keeps the link colour.
 */
abstract class XClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
