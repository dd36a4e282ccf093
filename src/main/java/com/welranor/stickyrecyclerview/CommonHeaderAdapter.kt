/*
 * Decides which list positions start a group and supplies the header view drawn for each group.
 * isHeader asks the subclass's isGroupStart only for in-range positions, and groupStart walks back
 * to the nearest start. headerView inflates and binds one header per start position and caches it
 * until setData replaces the data. Headers are never attached to a parent, so they are measured
 * and laid out here against the parent's inner width; callers read measuredHeight and draw them.
 */
package com.welranor.stickyrecyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 分组标题的适配器：数据和列表的适配器是同一份，[f] 判断哪些位置开始一个新分组，[d] 把分组第一条数据绑定到标题上
 */
abstract class CommonHeaderAdapter<T>(
    val context: Context,
    private val layoutId: Int,
    data: List<T>?,
) {
    /**
     * 标题布局里的 View
     */
    class StickyViewHolder(val itemView: View) {
        /**
         * The !! turns a missing id into a NullPointerException here instead of returning null.
         */
        fun <V : View> getView(id: Int): V = itemView.findViewById<V>(id)!!
    }

    var datas: List<T> = data ?: emptyList()
        private set

    /**
     * 分组起始位置 → 已绑定的标题
     */
    private val cache = mutableMapOf<Int, StickyViewHolder>()

    /**
     * 更新数据（和列表适配器的数据一致）
     */
    fun setData(list: List<T>?) {
        datas = list ?: emptyList()
        // Cached headers were bound to items of the old list, so they are dropped and rebound on
        // the next headerView call.
        cache.clear()
    }

    /**
     * 把分组的第一条数据绑定到标题
     */
    abstract fun bindHeader(holder: StickyViewHolder, t: T)

    /**
     * position 是否开始一个新分组
     */
    abstract fun isGroupStart(position: Int, data: T): Boolean

    /**
     * position 是否开始一个新分组（越界为 false）
     */
    fun isHeader(position: Int): Boolean = datas.getOrNull(position)?.let { isGroupStart(position, it) } == true

    /**
     * position 所在分组的起始位置，前面没有分组开始时为 -1
     */
    fun groupStart(position: Int): Int {
        // Clamping lets a position past the end still find the last group, and empty data starts
        // at -1 and returns -1. For example, with starts at 0 and 5, position 7 checks 7, 6 and 5
        // and returns 5.
        var index = minOf(position, datas.size - 1)
        while (index >= 0) {
            if (isHeader(index)) return index
            index--
        }
        return -1
    }

    /**
     * 分组起始位置的标题，已按 parent 的宽度量好并布局
     */
    fun headerView(parent: ViewGroup, start: Int): View {
        val holder = cache.getOrPut(start) {
            StickyViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)).also { bindHeader(it, datas[start]) }
        }
        val view = holder.itemView
        // The header is measured again only when the inner width changed or it requested layout. A
        // positive fixed layout height is used exactly; otherwise the header takes its content
        // height.
        if (view.width != parent.width - parent.paddingLeft - parent.paddingRight || view.isLayoutRequested) {
            val width = parent.width - parent.paddingLeft - parent.paddingRight
            val height = view.layoutParams?.height?.takeIf { it > 0 }
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                if (height != null) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return view
    }
}
