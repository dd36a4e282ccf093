/*
 * Wires a RecyclerView to a MultipleAdapter laid out by a GridLayoutManager. The grid's span count
 * follows the groups' column counts through onAdaptersChanged, each item's span size comes from
 * MultipleAdapter.spanSize, and an item decoration adds each group's gaps between columns and
 * below rows.
 */
package com.welranor.adapter.recyclerview.vlayout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.recyclerview.common.CommonAdapter

/**
 * 给 RecyclerView 配上 [MultipleAdapter]：GridLayoutManager 的列数和每组条目占的列数、间距都按各组的 LayoutStyle
 */
class MultipleAdapterHelp(val recyclerView: RecyclerView) {

    private val adapter = MultipleAdapter()

    /**
     * Starts at one span; it becomes the groups' least common multiple whenever groups are added
     * or cleared.
     */
    private val layoutManager = GridLayoutManager(recyclerView.context, 1).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = adapter.spanSize(position, spanCount)
        }
    }

    init {
        adapter.onAdaptersChanged = {
            val spanCount = adapter.spanCount()
            if (layoutManager.spanCount != spanCount) layoutManager.spanCount = spanCount
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpacingDecoration())
        recyclerView.adapter = adapter
    }

    fun multipleAdapter(): MultipleAdapter = adapter

    /**
     * 在末尾加一组
     */
    fun addAdapter(adapter: CommonAdapter<*>) {
        this.adapter.addAdapter(adapter)
    }

    /**
     * 清空全部分组，重新开始加载时调用
     */
    fun clear() {
        adapter.clearAdapters()
    }

    /**
     * 列表是否为空（没有任何条目）
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    /**
     * 按组的 LayoutStyle.width 给同一组的条目之间留出间距
     */
    private inner class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val global = parent.getChildAdapterPosition(view)
            // Turns the RecyclerView position back into this adapter's own position; a view not
            // bound to a position gives a negative value and gets no offsets.
            val position = global - (adapter.positionOffset?.invoke() ?: 0)
            if (global < 0 || position < 0) return
            val style = adapter.findAdapter(position)?.first?.layoutStyle ?: return
            // Full-span items and groups without a gap get no offsets at all.
            if (style.isFullSpan || style.width <= 0) return
            val spanCount = layoutManager.spanCount
            val spanSize = adapter.spanSize(position, spanCount)
            val columns = spanCount / spanSize
            // The span index divided by the span size gives the column: with 6 spans and a
            // 3-column group, span size is 2, so an item starting at span 4 is in column 2 of 3.
            val column = layoutManager.spanSizeLookup.getSpanIndex(global, spanCount) / spanSize
            // Equal gaps between columns and none at the outer edges: with 3 columns and a gap
            // of 9, the columns get (0, 6), (3, 3) and (6, 0).
            outRect.left = column * style.width / columns
            outRect.right = style.width - (column + 1) * style.width / columns
            // Every item of the group gets the full gap below it, the last row included.
            outRect.bottom = style.width
        }
    }
}
