/*
 * Gives an ImageView an exact height that keeps the drawable's aspect ratio whenever its width is
 * exact. In every other case it measures as a normal ImageView.
 */
package com.welranor.compatview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 宽度确定时，高度按图片的宽高比算出来的 ImageView
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        val drawableWidth = drawable?.intrinsicWidth ?: 0
        val drawableHeight = drawable?.intrinsicHeight ?: 0
        // Falls back when there is no drawable or it reports no intrinsic size, for example -1.
        // The parent's height spec is ignored on the ratio path.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && drawableWidth > 0 && drawableHeight > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // For example, width 1080 with a 400x300 image gives 1080 * 300 / 400 = 810, with
            // integer division.
            setMeasuredDimension(width, width * drawableHeight / drawableWidth)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
