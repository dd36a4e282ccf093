/*
 * Gives every item of a vertical list except the last a gap below it and paints that gap. The
 * height, color and side insets are chosen per adapter position. getItemOffsets reserves the
 * space, and onDraw fills it for each visible child using the same skip rules, so the gap and the
 * paint line up. The secondary constructor turns fixed values into these per-position functions.
 */
package com.welranor.xrecycleview.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向列表的分割线：每个条目下面（最后一个除外）留出 [decorationSize] 的高度并画上 [decorationColor]
 *
 * @param decorationSize 位置 → 分割线高度（px）
 * @param decorationColor 位置 → 分割线颜色
 * @param paddingListener 位置 → 分割线左右缩进（px）
 */
class HorizontalDivider(
    context: Context,
    val decorationSize: (position: Int) -> Int,
    val decorationColor: (position: Int) -> Int,
    val paddingListener: ((position: Int, parent: RecyclerView) -> Pair<Int, Int>)? = null,
) : RecyclerView.ItemDecoration() {

    /**
     * 每条分割线一样高、一样颜色
     * @param marginLeft 左缩进
     * @param marginRight 右缩进
     */
    constructor(
        context: Context,
        size: Int,
        color: Int,
        marginLeft: Int = 0,
        marginRight: Int = 0,
        paddingListener: ((position: Int, parent: RecyclerView) -> Pair<Int, Int>)? = null,
    ) : this(context, { size }, { color }, paddingListener ?: { _, _ -> marginLeft to marginRight })

    /**
     * Shared by every onDraw call; only its color changes from one divider to the next.
     */
    private val paint = Paint()
    private val rect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION means the view is no longer bound to an adapter item. The last item is
        // skipped, so with 5 items positions 0 to 3 get a gap and position 4 does not.
        if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) return
        outRect.bottom = decorationSize(position)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val size = decorationSize(position)
            if (size <= 0) continue
            val (left, right) = paddingListener?.invoke(position, parent) ?: (0 to 0)
            // translationY is added so the divider moves along with an animating item.
            val bottom = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin +
                    child.translationY.toInt()
            // With a 1080 px wide parent, no padding and insets (32, 32), the rect spans x 32 to
            // 1048; a child bottom of 200 with size 2 gives y 200 to 202.
            rect.set(parent.paddingLeft + left, bottom, parent.width - parent.paddingRight - right, bottom + size)
            paint.color = decorationColor(position)
            c.drawRect(rect, paint)
        }
    }
}
