/*
 * Routes a host view's touch events through a platform GestureDetector while settling with the
 * parent view who owns a drag. The host passes each event to handleTouchEvent. With
 * scrollDirection 1 or 2, it tracks the pointers' average position and holds the parent off from
 * DOWN. On MOVE it then either claims the gesture, once movement along its own axis wins, or hands
 * the gesture back to the parent when the other axis wins. Scroll and fling callbacks reach the
 * listener only after that claim, which is stored in intercepted. A fling may start a
 * FlingTouchHelp that keeps calling onScroll2 with isFling true until it ends and clears
 * flingHelp.
 */
package com.welranor.utils.ui.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * GestureDetector 的封装，用于兼容 GestureDetector 和 ScrollView 的滑动冲突问题。
 *  @param scrollDirection 滑动方向：
 *                          0, GestureDetector 需要管控所有的 Touch 事件处理, 不进行兼容处理。
 *                          1，此 View 是横向滑动的，如 Banner 图，父布局内的内容纵向滚动。
 *                          2，此 View 是纵向滑动的，父布局内的内容横向滚动。
 */
open class CustomGestureDetector(
    private val view: View,
    private val scrollDirection: Int = 0,
    val isFling: Boolean = true,
    val listener: OnGestureListener
) {
    private val context: Context = view.context
    /**
     * Half the system slop, so a claim comes early: with a scaled slop of 16 px, 9 px of dominant
     * movement is enough.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop / 2

    // 记录手指按下的位置
    private var lastX = 0f
    private var lastY = 0f

    // 记录是否拦截
    private var intercepted = false

    // Fling的实现类
    var flingHelp: FlingTouchHelp? = null
        /**
         * Non-null only while a fling started by onFling is running; the end callback sets it back
         * to null.
         */
        private set

    // GestureDetector 用于处理复杂的滑动
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // 按下触发回调
        override fun onDown(e: MotionEvent): Boolean = listener.onDown(e)

        // 确认为单击（非双击）时触发
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onSingleTapConfirmed2(e)
            // The listener's result is ignored and false is always returned.
            return false
        }

        // 双击触发回调
        override fun onDoubleTap(e: MotionEvent): Boolean = listener.onDoubleTap(e)

        override fun onDoubleTapEvent(e: MotionEvent): Boolean = false

        // 拖动触发回调
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Drags are dropped until handleTouchEvent has claimed the gesture for this view, so a
            // drag handed to the parent never scrolls this view.
            if (!intercepted) return false
            return listener.onScroll2(distanceX, distanceY, false)
        }

        // 长按触发回调
        override fun onLongPress(e: MotionEvent) {
            listener.onLongPress(e)
        }

        // 快速滑动触发回调
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The platform passes no first event when it missed the down; there is no gesture to
            // fling then.
            if (e1 == null || !intercepted) return false
            if (isFling) {
                flingHelp = FlingTouchHelp(view, onFlingEnd = { flingHelp = null; listener.onFlingEnd() }, onScroll = { x, y -> listener.onScroll2(x, y, true) }).apply {
                    // Velocities are negated to match onScroll's distance sign, where a finger
                    // moving right gives a negative distanceX, so fling deltas and drag deltas
                    // push content the same way.
                    fling(-velocityX.toInt(), -velocityY.toInt())
                }
            }
            // The listener also receives the negated velocities, not the raw ones from the
            // detector.
            return listener.onFling(e1, e2, -velocityX, -velocityY)
        }
    })

    /**
     * 处理事件的方法，在父组件方法中进行事件转发。
     * @return 如果此方法返回 true，则说明此方法已经处理了触摸事件。
     */
    open fun handleTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (scrollDirection != 1 && scrollDirection != 2) {
                // 所有横竖向滚动都进行 GestureDetector 的 touch 事件分发
                intercepted = true
            } else {
                // 多指触摸获取相关变量，由于 pX 和 pY 可能四舍五入导致计算误差，因此变量类型为 float
                val skipIndex = if ((ev.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) ev.actionIndex else -1
                var pX = 0f
                var pY = 0f
                val count = ev.pointerCount
                for (i in 0 until count) {
                    if (skipIndex == i) continue // 跳过本次事件所在的触摸点
                    pX += ev.getX(i)
                    pY += ev.getY(i)
                }
                // A lifting pointer is left out of the average. For example, with pointers at x
                // 100 and 300 and the second lifting, pX is 100 / 1 = 100.
                val div = if (skipIndex == -1) count else count - 1
                pX /= div
                pY /= div

                when (ev.actionMasked) {
                    // Resetting the baseline whenever the pointer set changes keeps the jump of
                    // the average position from being read as a drag.
                    MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                        lastX = pX
                        lastY = pY
                    }

                    // Each new gesture starts unclaimed, with the parent held off until the
                    // direction is known.
                    MotionEvent.ACTION_DOWN -> {
                        lastX = pX
                        lastY = pY
                        // 每次DOWN时，尽可能寻求父级View的支持
                        intercepted = false
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Distances are measured from the last DOWN or pointer change, not from
                        // the previous MOVE, so they add up over the gesture.
                        val moveY = abs(pY - lastY)
                        val moveX = abs(pX - lastX)
                        if (!intercepted) {
                            // Example with touch slop 8: moveX 12 and moveY 5 claims the gesture,
                            // while moveX 5 and moveY 12 releases the parent. Once claimed, the
                            // decision holds until the next DOWN.
                            if (scrollDirection == 1) {
                                if (moveX > touchSlop && moveX > moveY) {
                                    // 手指横向拖动时,请父级不要拦截此次事件
                                    view.parent.requestDisallowInterceptTouchEvent(true)
                                    intercepted = true
                                } else if (moveY > touchSlop && moveY > moveX) {
                                    // 竖向拖动时, 允许父级拦截此次事件继续分发
                                    view.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            } else if (scrollDirection == 2) {
                                if (moveY > touchSlop && moveY > moveX) {
                                    // 手指竖向拖动时，请父级不要拦截此次事件
                                    view.parent.requestDisallowInterceptTouchEvent(true)
                                    intercepted = true
                                } else if (moveX > touchSlop && moveX > moveY) {
                                    // 横向拖动时, 允许父级拦截此次事件继续分发
                                    view.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
            // 将触摸事件需要先经过 GestureDetector 进行转发，因为 view 也需要使用 GestureDetector 进行触摸事件处理
            val ret = gestureDetector.onTouchEvent(ev)
            // Only mode 0 renews the request after every event. Values other than 0, 1 and 2 are
            // treated as claimed but never hold the parent off.
            if (scrollDirection == 0) {
                // 所有横竖向滚动都请父级不要拦截此次事件
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            return ret
        } catch (e: IllegalArgumentException) {
            return false
        }
    }

    /**
     * Receives the gestures that survive the direction check; onScroll2 carries both finger drags
     * and fling frames.
     */
    interface OnGestureListener {
        /**
         * 按下触发回调
         */
        fun onDown(e: MotionEvent): Boolean

        /**
         * 快速滑动触发回调
         */
        fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean

        /**
         * 快速滑动结束
         */
        fun onFlingEnd()

        /**
         * 拖动触发回调
         * @param isFling 是否是快速滑动后的滚动 [onFlingEnd]
         */
        fun onScroll2(distanceX: Float, distanceY: Float, isFling: Boolean): Boolean

        /**
         * 长按触发回调
         */
        fun onLongPress(e: MotionEvent)

        /**
         * 双击触发回调
         */
        fun onDoubleTap(e: MotionEvent): Boolean

        /**
         * 确认为单击（非双击）时触发
         */
        fun onSingleTapConfirmed2(e: MotionEvent)
    }

    /**
     * Supplies an empty onFlingEnd, so subclasses implement only the remaining callbacks.
     */
    abstract class AdapterOnGestureListener : OnGestureListener {
        /**
         * 快速滑动结束
         */
        override fun onFlingEnd() {}
    }
}
