/*
 * Draws a geofence marker centred in the view. A small filled dot is always drawn. When the radius
 * is larger than that dot, a translucent filled disc, its outline and a horizontal radius line to
 * the right are added. A text label sits up and to the right of the centre. Setting `radius` or
 * `text` calls postInvalidate, so the next onDraw uses the new value. All paints are created
 * lazily with the same primary colour, and the label's bounds are measured again from the current
 * text on each draw.
 */
package com.pelmenix.ebike.module.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils

class GeofenceDistanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * Circle radius in pixels. A value at or below radiusMini draws only the centre dot, with no
     * disc, outline or line.
     */
    var radius = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    private val radiusMini by lazy { DimensUtils.dp2px(5).toFloat() }
    private val lineWidth by lazy { DimensUtils.dp2px(1).toFloat() }

    /**
     * 描边画笔
     */
    private val paintStroke: Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = DimensUtils.dp2px(2).toFloat()
            it.color = ResUtils.getColor(com.pelmenix.ebike.module.main.R.color.colorPrimary)
        }
    }

    /**
     * 填充画笔
     */
    private val paintFill: Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = ResUtils.getColor(com.pelmenix.ebike.module.main.R.color.colorPrimary)
            // An alpha of 25 out of 255 makes the disc about 10% opaque, so whatever lies under
            // the view stays visible.
            it.alpha = 25
        }
    }
    private val paintMini: Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = ResUtils.getColor(com.pelmenix.ebike.module.main.R.color.colorPrimary)
        }
    }
    private val paintLine: Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = ResUtils.getColor(com.pelmenix.ebike.module.main.R.color.colorPrimary)
            it.strokeWidth = lineWidth
        }
    }

    /**
     * 文字
     */
    private val textPaint: Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = ResUtils.getColor(com.pelmenix.ebike.module.main.R.color.colorPrimary)
            it.textSize = DimensUtils.dp2px(12).toFloat()
        }
    }
    /**
     * A new Rect is measured on every read, so the bounds always match the latest text; onDraw
     * reads it once per frame.
     */
    private val textRect: Rect
        get() {
            return Rect().apply {
                textPaint.getTextBounds(text, 0, text.length, this)
            }
        }
    var text = "1000M"
        set(value) {
            field = value
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, radiusMini, paintMini)
        // With radiusMini at dp2px(5), for example 15px, a radius of 12px shows only the dot,
        // while a radius of 40px adds the disc, outline and line.
        if (radius > 0F && radius > radiusMini) {
            canvas.drawCircle(cx, cy, radius, paintFill)
            canvas.drawCircle(width / 2f, height / 2f, radius, paintStroke)
            canvas.drawLine(cx, cy, cx + radius, cy, paintLine)
        }
        if (text.isNotEmpty()) {
            val rect = textRect
            // 左下角坐标
            var bottomLeftX = cx + DimensUtils.dp2px(15)
            var bottomLeftY = cy - DimensUtils.dp2pxFloat(5f)
            // This is the right edge of the circle pulled 3dp inward, used to test whether the
            // outline crosses the label.
            val minX = cx + radius - DimensUtils.dp2px(3)
            val maxX = bottomLeftX + rect.width()
            // The label moves only when that edge falls inside its width. For example, with
            // bottomLeftX = cx+45, a width of 60 and minX = cx+80, the label moves to cx+95. A
            // smaller circle, or one that reaches past the label's end, leaves it where it is.
            if (minX > bottomLeftX && minX < maxX) {
                bottomLeftX += (minX - bottomLeftX) + DimensUtils.dp2pxFloat(5f)
            }
            canvas.drawText(text, bottomLeftX, bottomLeftY, textPaint)
        }
    }
}
