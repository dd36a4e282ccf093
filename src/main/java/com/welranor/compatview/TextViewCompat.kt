/*
 * During construction, reads an optional width and height for the compound drawables. If either is
 * set, it resizes each drawable present and sets all four back on the view. Only drawables present
 * at construction, such as those from XML, are resized.
 */
package com.welranor.compatview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView

/**
 * 可以指定四周图标大小的 TextView
 *
 * 布局属性：tvc_drawableWidth、tvc_drawableHeight（只给一个时按图标比例算另一个）
 */
class TextViewCompat @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextViewCompat, defStyleAttr, 0)
        val width = array.getDimensionPixelSize(R.styleable.TextViewCompat_tvc_drawableWidth, 0)
        val height = array.getDimensionPixelSize(R.styleable.TextViewCompat_tvc_drawableHeight, 0)
        array.recycle()
        if (width > 0 || height > 0) {
            // map keeps null entries, so the list stays in the order start, top, end, bottom that
            // the indexes below rely on.
            val drawables = compoundDrawablesRelative.map { it?.also { drawable -> sizeDrawable(drawable, width, height) } }
            // Setting the drawables again makes TextView recompute its drawable spacing from the
            // new bounds.
            setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
        }
    }

    private fun sizeDrawable(drawable: Drawable, width: Int, height: Int) {
        // Clamping to 1 avoids division by zero when the intrinsic size is 0 or -1 (no intrinsic
        // size).
        val intrinsicWidth = drawable.intrinsicWidth.coerceAtLeast(1)
        val intrinsicHeight = drawable.intrinsicHeight.coerceAtLeast(1)
        // If only the height is given, the width follows the icon's ratio: height 48 with a 24x12
        // icon gives 48 * 24 / 12 = 96.
        val w = if (width > 0) width else height * intrinsicWidth / intrinsicHeight
        val h = if (height > 0) height else width * intrinsicHeight / intrinsicWidth
        drawable.setBounds(0, 0, w, h)
    }
}
