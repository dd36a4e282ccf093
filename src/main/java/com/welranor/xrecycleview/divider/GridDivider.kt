/*
 * Spaces GridLayoutManager cells size pixels apart between columns and between rows, and paints
 * those gaps in color; under any other layout manager it adds no offsets. getItemOffsets splits
 * each row's horizontal gaps evenly across its cells, and onDraw reuses it to find the area
 * reserved around each child.
 */
package com.welranor.xrecycleview.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格的间隔：列与列、行与行之间留出 size（外边不留），并画上 color
 */
class GridDivider(
    val size: Int,
    val color: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@GridDivider.color }
    private val offsets = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = manager.spanCount
        val lookup = manager.spanSizeLookup
        val spanSize = lookup.getSpanSize(position)
        // Full-row items (footers) get no gaps.
        if (spanSize >= spanCount) return
        // Example: spanCount 3, spanSize 1, size 12 gives 3 columns; columns 0, 1 and 2 get left
        // and right offsets of 0 and 8, 4 and 4, then 8 and 0, so each cell gives up 8 pixels and
        // each inner gap is 12.
        val columns = spanCount / spanSize
        val column = lookup.getSpanIndex(position, spanCount) / spanSize
        outRect.left = column * size / columns
        outRect.right = size - (column + 1) * size / columns
        // Only rows after the first get a top gap, so nothing is added above the first row or
        // below the last.
        if (lookup.getSpanGroupIndex(position, spanCount) > 0) outRect.top = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing to paint with a size of zero or a fully transparent colour.
        if (size <= 0 || paint.alpha == 0) return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            // Reset for each child, since getItemOffsets leaves the rect untouched when it returns
            // early.
            offsets.setEmpty()
            getItemOffsets(offsets, child, parent, state)
            val left = (child.left - offsets.left).toFloat()
            val right = (child.right + offsets.right).toFloat()
            // The side gaps and the gap above each cell, as reserved in getItemOffsets.
            c.drawRect(left, child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), right, child.bottom.toFloat(), paint)
            // The top strip also spans the side gaps, so the corners between rows are filled.
            c.drawRect(left, (child.top - offsets.top).toFloat(), right, child.top.toFloat(), paint)
        }
    }
}
