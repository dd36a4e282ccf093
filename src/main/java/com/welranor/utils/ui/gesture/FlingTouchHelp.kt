/*
 * Simulates a fling by driving an OverScroller from a Runnable that reposts itself on the view
 * about every 16 ms. fling starts the scroller at the origin, and each run reports the movement
 * since the previous frame through onScroll, then calls onFlingEnd once the scroller has finished.
 * handleTouchEvent is a separate entry point. It feeds raw events to a VelocityTracker, stops a
 * running fling on DOWN, and on UP above the minimum velocity calls onFling and, if
 * isUpToAutoFling is set, starts a fling itself.
 */
package com.welranor.utils.ui.gesture

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import kotlin.math.abs

/**
 * 描述：模拟快速滑动效果类
 */
open class FlingTouchHelp
/**
 * 设置需要附加的View
 */
    (private val view: View, private val isUpToAutoFling: Boolean = true, private val onFlingEnd: (() -> Unit)? = null, private val onFling: ((velocityX: Float, velocityY: Float) -> Boolean)? = null, private val onScroll: ((diffX: Float, diffY: Float) -> Unit)? = null) : Runnable {
    private val scroller: OverScroller
    /**
     * 滑动的速度跟踪器
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * 最大滑动速度
     */
    private var maxFlingVelocity: Int = 0
    private var minFlingVelocity: Int = 0
    // Previous scroller position, so that run can report deltas instead of absolute offsets.
    private var lastScrollX: Int = 0
    private var lastScrollY: Int = 0

    init {
        this.scroller = OverScroller(view.context)
        val mViewConfiguration = ViewConfiguration.get(view.context)
        // 得到手指处于静止到抬起时的最大速度
        this.maxFlingVelocity = mViewConfiguration.scaledMaximumFlingVelocity
        this.minFlingVelocity = mViewConfiguration.scaledMinimumFlingVelocity
    }

    // Removing the pending callback means a stopped fling never reports onFlingEnd.
    open fun stop() {
        scroller.forceFinished(true)
        view.removeCallbacks(this)
    }


    /**
     * 快速滑动
     */
    open fun fling(velX: Int, velY: Int) {
        lastScrollX = 0
        lastScrollY = 0
        // The fling starts at 0,0 with the whole Int range and no overscroll, so it is never
        // clamped; only the differences between frames matter.
        scroller.fling(0, 0, velX, velY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0)
        view.post(this)
    }

    /**
     * 是否在运行
     */
    open fun isRunning(): Boolean {
        return !scroller.isFinished
    }

    // The tracker is obtained lazily and recycled only on UP, so one instance spans a whole
    // gesture.
    open fun handleTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        var expectedOutcome: Boolean
        expectedOutcome = false
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_UP -> {
                // The units argument of 1000 gives pixels per second, capped at maxFlingVelocity.
                velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                // 此处是手指抬起和滑出速度本身会造成页面跳转错乱的坑
                val skipIndex = event.actionIndex
                val actionId = event.getPointerId(skipIndex)
                val xVelocity = velocityTracker!!.getXVelocity(actionId)
                val yVelocity = velocityTracker!!.getYVelocity(actionId)
                for (i in 0 until event.pointerCount) {
                    if (i == skipIndex) {
                        continue
                    }
                    val nextActionId = event.getPointerId(i)
                    val nextXVelocity = velocityTracker!!.getXVelocity(nextActionId)
                    val nextYVelocity = velocityTracker!!.getYVelocity(nextActionId)
                    // 异向处理，同向不生效，横向多指一起滑动（多余一指抬起速度和剩余滑动的那一指相反，以此来判断是否有跳转现象）
                    if (xVelocity * nextXVelocity + yVelocity * nextYVelocity < 0) {
                        velocityTracker!!.clear()
                        return false
                    }
                }
            }
            // A new touch catches a running fling and halts it.
            MotionEvent.ACTION_DOWN -> stop()
            MotionEvent.ACTION_UP -> {
                val pointerId = event.getPointerId(0)
                velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val yVelocity = velocityTracker!!.getYVelocity(pointerId)
                val xVelocity = velocityTracker!!.getXVelocity(pointerId)
                // Passing the minimum speed on either axis is enough to fling.
                if (abs(yVelocity) > minFlingVelocity || abs(xVelocity) > minFlingVelocity) {
                    expectedOutcome = onFling?.invoke(xVelocity, yVelocity) ?: false
                    if (isUpToAutoFling) {
                        // Velocities are negated for the same scroll sign used by
                        // CustomGestureDetector.
                        fling((-xVelocity).toInt(), (-yVelocity).toInt())
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                }
                velocityTracker = null
            }
        }
        return expectedOutcome
    }


    /**
     * 设置最大滑动速度
     */
    fun setMaxFlingVelocity(velocity: Int) {
        this.maxFlingVelocity = velocity
    }

    /**
     * 设置最小滑动速度
     */
    fun setMinFlingVelocity(velocity: Int) {
        this.minFlingVelocity = velocity
    }

    @Override
    override fun run() {
        // Reached when the fling was already finished before this frame ran.
        if (scroller.isFinished) {
            onFlingEnd?.invoke()
            return   // remember we have been called _only by ourselves_ => no need to remove from view
        } else {
            // computeScrollOffset returns false once the animation has finished. For example, if
            // currX goes 0, 40, 70, onScroll receives 40 and then 30.
            val keepGoing = scroller.computeScrollOffset()
            if (keepGoing) {
                val x = scroller.currX
                val y = scroller.currY
                onScroll?.invoke((x - lastScrollX).toFloat(), (y - lastScrollY).toFloat())
                lastScrollX = x
                lastScrollY = y
                // 16 ms is roughly one frame at 60 Hz.
                view.postDelayed(this, 16)
            } else {
                onFlingEnd?.invoke()
            }
        }
    }

}
