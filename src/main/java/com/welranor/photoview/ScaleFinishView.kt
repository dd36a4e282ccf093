package com.welranor.photoview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 看图页的外层：向下拖动时内容跟着缩小、背景变淡，拖过高度的 1/4 松手就关闭页面，否则弹回
 *
 * 里面的 [PhotoView] 放大时不拖动
 */
class ScaleFinishView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        setBackgroundColor(Color.BLACK)
    }

    private val content: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun photoZoomed(view: View?): Boolean = when (view) {
        is PhotoView -> view.scale > 1f
        is android.view.ViewGroup -> (0 until view.childCount).any { photoZoomed(view.getChildAt(it)) }
        else -> false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (!dragging && ev.pointerCount == 1 && dy > touchSlop && dy > abs(ev.x - downX) && !photoZoomed(content)) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (dragging) drag(event.x - downX, event.y - downY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging && event.actionMasked == MotionEvent.ACTION_UP && event.y - downY > height / 4f) {
                    finish()
                } else {
                    drag(0f, 0f)
                }
                dragging = false
            }
        }
        return true
    }

    private fun drag(dx: Float, dy: Float) {
        val content = content ?: return
        val progress = if (height > 0) (dy / height).coerceIn(0f, 1f) else 0f
        val scale = 1 - progress / 2
        content.translationX = if (dy > 0) dx else 0f
        content.translationY = dy.coerceAtLeast(0f)
        content.scaleX = scale
        content.scaleY = scale
        background?.alpha = ((1 - progress) * 255).toInt()
    }

    private fun finish() {
        var context = context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.finish()
    }
}
