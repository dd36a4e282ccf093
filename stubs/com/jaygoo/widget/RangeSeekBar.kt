// Stand-in for the RangeSeekBar library's view (com.jaygoo, served only by JitPack): a two-thumb range
// control from rsb_min to rsb_max (layout attributes, default 0 to 100) with only the members the app calls.
// A touch takes the nearer thumb and drags it; the left value never passes the right one.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.text.DecimalFormat

/**
 * Reads only rsb_min and rsb_max from the layout, unlike the library, which also reads its other
 * rsb_ attributes such as mode and steps. The format set by setIndicatorTextDecimalFormat is kept
 * on both thumbs, but onDraw draws no indicator text, unlike the library, which can show each
 * thumb's value in an indicator. Here onDraw draws only a line and two circles.
 */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val min: Float
    private val max: Float
    var leftValue: Float = 0f
        private set(value) {
            field = value
            leftSeekBar.progress = value
        }
    var rightValue: Float = 0f
        private set(value) {
            field = value
            rightSeekBar.progress = value
        }
    val leftSeekBar = SeekBar()
    val rightSeekBar = SeekBar()

    init {
        val res = context.resources
        val minId = res.getIdentifier("rsb_min", "attr", context.packageName)
        val maxId = res.getIdentifier("rsb_max", "attr", context.packageName)
        // obtainStyledAttributes wants the ids in ascending order.
        val ids = intArrayOf(minId, maxId).sortedArray()
        val a = context.obtainStyledAttributes(attrs, ids)
        min = a.getFloat(ids.indexOf(minId), 0f)
        max = a.getFloat(ids.indexOf(maxId), 100f)
        a.recycle()
        leftValue = min
        rightValue = max
    }
    private var listener: OnRangeChangedListener? = null
    private var draggingLeft: Boolean? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    fun setIndicatorTextDecimalFormat(pattern: String) {
        leftSeekBar.format = DecimalFormat(pattern)
        rightSeekBar.format = DecimalFormat(pattern)
    }

    /** Moves the left thumb; the listener hears it with isFromUser false. */
    fun setProgress(value: Float) {
        leftValue = value.coerceIn(min, rightValue)
        invalidate()
        listener?.b(this, leftValue, rightValue, false)
    }

    private fun valueAt(x: Float): Float {
        val track = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        return (min + (x - paddingLeft) / track * (max - min)).coerceIn(min, max)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val value = valueAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val left = Math.abs(value - leftValue) <= Math.abs(value - rightValue)
                draggingLeft = left
                listener?.a(this, left)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingLeft?.let { listener?.c(this, it) }
                draggingLeft = null
                return true
            }
        }
        val left = draggingLeft ?: return true
        if (left) leftValue = value.coerceAtMost(rightValue) else rightValue = value.coerceAtLeast(leftValue)
        invalidate()
        listener?.b(this, leftValue, rightValue, true)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        val x0 = paddingLeft.toFloat()
        val track = (width - paddingLeft - paddingRight).toFloat()
        fun xOf(v: Float) = x0 + (v - min) / (max - min) * track
        paint.color = Color.LTGRAY
        paint.strokeWidth = 6f
        canvas.drawLine(x0, y, x0 + track, y, paint)
        paint.color = Color.rgb(0, 150, 136)
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, paint)
        canvas.drawCircle(xOf(leftValue), y, 18f, paint)
        paint.color = Color.DKGRAY
        canvas.drawCircle(xOf(rightValue), y, 18f, paint)
    }
}
