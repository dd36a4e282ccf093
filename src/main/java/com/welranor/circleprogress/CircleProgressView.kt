/*
 * Draws a 270-degree stroked arc and spins it by moving its start angle from 0 to 360 once a
 * second, redrawing on every animation frame. The animator runs only while the view is both
 * attached and shown. Attach, detach and visibility changes all go through updateAnimation, which
 * starts or cancels it. Colour and stroke width are read and written straight through the one
 * Paint, so their setters only need to invalidate.
 */
package com.welranor.circleprogress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 转圈的加载进度：一段圆弧绕中心旋转，可见并挂到窗口上时转动
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // Converts 3dp to pixels, for example 6px at density 2.
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.parseColor("#FF2196F3")
    }
    private val oval = RectF()

    /**
     * 圆弧当前的起始角度
     */
    var startAngle = 0f
        private set

    /**
     * A linear interpolator with infinite repeats turns at a steady 360 degrees per 1000 ms and
     * jumps back to 0 after each cycle, which looks seamless because 0 and 360 are the same angle.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            startAngle = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * 圆弧颜色
     */
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    /**
     * 圆弧宽度（px）
     */
    var strokeWidth: Float
        get() = paint.strokeWidth
        set(value) {
            paint.strokeWidth = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default size is 36dp. resolveSize uses it for UNSPECIFIED, caps it at the available
        // size for AT_MOST, and takes the given size for EXACTLY.
        val size = (36 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the padding. A non-square content area gives an elliptical arc.
        val inset = paint.strokeWidth / 2
        oval.set(
            paddingLeft + inset, paddingTop + inset,
            width - paddingRight - inset, height - paddingBottom - inset,
        )
        // A 270-degree sweep leaves a 90-degree gap, and useCenter false draws an open arc rather
        // than a wedge.
        canvas.drawArc(oval, startAngle, 270f, false, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * This also fires when an ancestor's visibility changes, which is why updateAnimation checks
     * isShown across the whole parent chain.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    private fun updateAnimation() {
        if (isAttachedToWindow && isShown) {
            // The isStarted check keeps repeated visibility events from restarting a running
            // animation at 0, which would make the arc jump.
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
        }
    }
}
