/*
 * Horizontal-list counterpart of HorizontalDivider: getItemOffsets reserves size pixels to the
 * right of every item except the last. onDraw fills that strip for each visible child in one
 * color, which is fixed on the paint at construction.
 */
package com.welranor.xrecycleview.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表的分割线：每个条目右边（最后一个除外）留出 size 的宽度并画上 color
 */
class VerticalDivider(
    context: Context,
    val size: Int,
    val color: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@VerticalDivider.color }
    private val rect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) return
        outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A size of zero or less draws nothing.
        if (size <= 0) return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // The strip starts past the child's right margin and follows translationX, so it moves
            // with an animating item. Vertically it runs the parent's height between its top and
            // bottom padding.
            val right = child.right + (child.layoutParams as RecyclerView.LayoutParams).rightMargin +
                    child.translationX.toInt()
            rect.set(right, parent.paddingTop, right + size, parent.height - parent.paddingBottom)
            c.drawRect(rect, paint)
        }
    }
}
