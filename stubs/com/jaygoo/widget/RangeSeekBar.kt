// Stand-in for the RangeSeekBar library's view (com.jaygoo, not served by a registry): a two-thumb
// range control from 0 to 100 with only the members the app calls. A touch takes the nearer thumb and
// drags it; the left value never passes the right one.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.text.DecimalFormat

class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val min = 0f
    private val max = 100f
    var leftValue = min
        private set
    var rightValue = max
        private set
    val leftSeekBar = SeekBar()
    val rightSeekBar = SeekBar()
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
