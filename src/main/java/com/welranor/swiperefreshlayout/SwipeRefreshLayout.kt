/*
 * A pull-to-refresh container holding one content view plus a CircleProgressView parked above the
 * top edge. A drag starts only when the layout is enabled, not refreshing and the content cannot
 * scroll up, and the finger has moved down more than touch slop. While dragging, the indicator
 * follows half the finger's travel. Releasing past triggerDistance calls setRefreshing with
 * notify, which holds the indicator there and calls the listener; releasing short or cancelling
 * sends it back to 0.
 */
package com.welranor.swiperefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.welranor.circleprogress.CircleProgressView

/**
 * 下拉刷新：内容到顶后继续下拉，转圈的进度从顶部拉出，拉过触发距离松手就开始刷新
 *
 * 只放一个内容 View；代码设置 [isRefreshing] 只改变显示，不回调 [OnRefreshListener]
 */
open class SwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private val density = resources.displayMetrics.density
    private val indicatorSize = (36 * density).toInt()

    /**
     * 拉过这个距离松手就刷新（px）
     */
    private val triggerDistance = 64 * density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val progress = CircleProgressView(context).apply { visibility = View.GONE }
    private var listener: OnRefreshListener? = null
    private var refreshing = false
    private var initialY = 0f
    private var dragging = false

    /**
     * 进度当前拉出的距离
     */
    private var pullDistance = 0f

    init {
        // This makes getChildDrawingOrder take effect; the indicator is added first but must draw
        // on top.
        isChildrenDrawingOrderEnabled = true
        addView(progress)
    }

    /**
     * 是否正在刷新
     */
    var isRefreshing: Boolean
        get() = refreshing
        set(value) = setRefreshing(value, false)

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    /**
     * @param notify 开始刷新时是否回调监听
     */
    protected fun setRefreshing(refreshing: Boolean, notify: Boolean) {
        // A call that repeats the current state does nothing, so the listener fires at most once
        // per refresh.
        if (this.refreshing == refreshing) return
        this.refreshing = refreshing
        moveIndicator(if (refreshing) triggerDistance else 0f)
        if (refreshing && notify) listener?.onRefresh()
    }

    private fun moveIndicator(distance: Float) {
        pullDistance = distance
        progress.visibility = if (distance > 0) View.VISIBLE else View.GONE
        progress.translationY = distance
        // Rotation follows the pull: 270 degrees at the trigger distance and 540 at the 2× cap.
        progress.rotation = distance / triggerDistance * 270
    }

    /**
     * 内容 View（进度以外的第一个子 View）
     */
    private val target: View? get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== progress }

    private fun canChildScrollUp(): Boolean = target?.canScrollVertically(-1) == true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The given sizes are taken whatever the measure mode, so the layout fills what the parent
        // offers.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val target = target
        if (target != null) {
            target.measure(
                MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY),
            )
        }
        progress.measure(
            MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY),
        )
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        target?.layout(paddingLeft, paddingTop, r - l - paddingRight, b - t - paddingBottom)
        // Parked just above the top edge; translationY pulls it into view.
        val left = (r - l - indicatorSize) / 2
        progress.layout(left, -indicatorSize, left + indicatorSize, 0)
    }

    // The indicator is drawn last, over the content.
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        val progressIndex = indexOfChild(progress)
        return when {
            // For example, with the indicator at index 0 and two children, drawing position 0 maps
            // to child 1 and position 1 to the indicator.
            drawingPosition == childCount - 1 -> progressIndex
            drawingPosition >= progressIndex -> drawingPosition + 1
            else -> drawingPosition
        }
    }

    private fun canPull(): Boolean = isEnabled && !refreshing && !canChildScrollUp()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Because canPull is checked first, a refresh in progress or content that can still scroll
        // up keeps the gesture.
        if (!canPull()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && ev.y - initialY > touchSlop) {
                dragging = true
                // Moving the origin by the slop makes the pull start from zero where the drag
                // began, instead of jumping by the slop.
                initialY += touchSlop
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!canPull()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && ev.y - initialY > touchSlop) {
                    dragging = true
                    initialY += touchSlop
                }
                // Half of the finger's travel, capped at twice the trigger distance.
                if (dragging) moveIndicator(((ev.y - initialY) / 2).coerceIn(0f, triggerDistance * 2))
            }
            MotionEvent.ACTION_UP -> {
                // For example, at density 2 the trigger is 128 px, so the finger must travel 256
                // px past the slop, and the pull is capped at 256 px.
                if (dragging && pullDistance >= triggerDistance) {
                    setRefreshing(true, true)
                } else {
                    moveIndicator(0f)
                }
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                moveIndicator(0f)
                dragging = false
            }
        }
        // Returning true keeps the gesture once canPull allowed it, so later moves and the release
        // arrive here.
        return true
    }
}
