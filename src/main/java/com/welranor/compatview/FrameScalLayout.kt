/*
 * Measures like a FrameLayout, except that with a positive ratio and a bounded width spec,
 * children are measured against an exact height derived from that width.
 */
package com.welranor.compatview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 可以按宽高比定高度的 FrameLayout
 *
 * 布局属性：fsl_ratio 宽/高，例如 2 表示高度是宽度的一半；不设（0）时和 FrameLayout 一样
 */
class FrameScalLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 宽/高
     */
    var ratio = 0f
        set(value) {
            field = value
            // Triggers a new measure so that a changed ratio takes effect.
            requestLayout()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FrameScalLayout, defStyleAttr, 0)
        ratio = array.getFloat(R.styleable.FrameScalLayout_fsl_ratio, 0f)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width spec carries no usable size, so the ratio is skipped. A zero or
        // negative ratio also behaves like a plain FrameLayout.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // For an AT_MOST spec this uses the largest allowed width. For example, 1080 / 2 gives
            // 540, and the fraction is truncated.
            val height = (MeasureSpec.getSize(widthMeasureSpec) / ratio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
