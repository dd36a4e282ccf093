/*
 * Builds an ItemDecoration that reserves space above each group's first row and draws that group's
 * header there. With sticky set, it also pins the current group's header to the top. build needs
 * both adapters and registers an observer that invalidates the RecyclerView's decorations when the
 * list data changes. The decoration turns each child into a data position, asks
 * CommonHeaderAdapter which positions start groups, and draws the views it returns in onDrawOver.
 */
package com.welranor.stickyrecyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.recyclerview.BaseAdapter

/**
 * 组装分组标题的 ItemDecoration：
 * StickyHeadersBuilder().c(recyclerView).d(true).b(adapter).e(headerAdapter).a()
 */
class StickyHeadersBuilder {
    /**
     * This is used only by the observer; when it is unset, data changes invalidate nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var sticky = false
    private var adapter: RecyclerView.Adapter<*>? = null
    private var headerAdapter: CommonHeaderAdapter<*>? = null

    fun recyclerView(recyclerView: RecyclerView): StickyHeadersBuilder = apply { this.recyclerView = recyclerView }

    /**
     * 当前分组的标题是否停在列表顶部
     */
    fun sticky(sticky: Boolean): StickyHeadersBuilder = apply { this.sticky = sticky }

    /**
     * 列表的适配器
     */
    fun adapter(adapter: RecyclerView.Adapter<*>): StickyHeadersBuilder = apply { this.adapter = adapter }

    fun headerAdapter(headerAdapter: CommonHeaderAdapter<*>): StickyHeadersBuilder = apply { this.headerAdapter = headerAdapter }

    fun build(): RecyclerView.ItemDecoration {
        // build throws IllegalStateException when either adapter is missing; the RecyclerView is
        // optional.
        val headers = checkNotNull(headerAdapter) { "The header adapter is set with e()" }
        val itemAdapter = checkNotNull(adapter) { "The list adapter is set with b()" }
        val decoration = StickyHeadersDecoration(headers, itemAdapter, sticky)
        // Bound headers belong to the old data once the list changes.
        itemAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                recyclerView?.invalidateItemDecorations()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                recyclerView?.invalidateItemDecorations()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                recyclerView?.invalidateItemDecorations()
            }
        })
        return decoration
    }
}

/**
 * 在每个分组的第一条上面留出标题的高度并画出标题；sticky 时当前分组的标题停在顶部，被下一个标题推上去
 */
private class StickyHeadersDecoration(
    private val headers: CommonHeaderAdapter<*>,
    private val adapter: RecyclerView.Adapter<*>,
    private val sticky: Boolean,
) : RecyclerView.ItemDecoration() {

    private fun positionOf(parent: RecyclerView, view: View): Int {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return position
        // NO_POSITION is returned unchanged. For a BaseAdapter, the value from positionOffset is
        // subtracted so the position indexes the header adapter's data; other adapters' positions
        // are used as is.
        return position - ((adapter as? BaseAdapter<*, *>)?.positionOffset?.invoke() ?: 0)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = positionOf(parent, view)
        if (position < 0 || !headers.isHeader(position)) return
        // A group's first row gets a top gap of its header's height, and onDrawOver paints the
        // header into that gap.
        outRect.top = headers.headerView(parent, position).measuredHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            // With sticky headers the top row's header is drawn below, held at the top.
            if (sticky && index == 0) continue
            val child = parent.getChildAt(index)
            val position = positionOf(parent, child)
            if (position < 0 || !headers.isHeader(position)) continue
            val header = headers.headerView(parent, position)
            // The header is drawn directly above its row, inside the gap that getItemOffsets left.
            drawHeader(c, parent, header, child.top - header.measuredHeight)
        }
        if (!sticky || parent.childCount == 0) return
        val first = positionOf(parent, parent.getChildAt(0))
        if (first < 0) return
        // The top row's group may have started above the screen, so its start is found by walking
        // back.
        val start = headers.groupStart(first)
        if (start < 0) return
        val header = headers.headerView(parent, start)
        // The next group's header pushes the sticky one up.
        var top = 0
        for (index in 1 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = positionOf(parent, child)
            if (position < 0 || !headers.isHeader(position)) continue
            val nextTop = child.top - headers.headerView(parent, position).measuredHeight
            // Only the first header below the top row matters. For example, with a pinned header
            // 40 tall and the next header's top at 25, top = min(0, 25 − 40) = −15, so the pinned
            // header slides up 15 px. With nextTop at 40 or more it stays at 0.
            top = minOf(0, nextTop - header.measuredHeight)
            break
        }
        drawHeader(c, parent, header, top)
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, header: View, top: Int) {
        c.save()
        // Headers are laid out at 0,0, so translating by the left padding and top places them.
        // save and restore keep the translation from affecting later drawing.
        c.translate(parent.paddingLeft.toFloat(), top.toFloat())
        header.draw(c)
        c.restore()
    }
}
