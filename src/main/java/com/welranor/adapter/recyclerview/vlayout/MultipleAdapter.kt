/*
 * Joins several CommonAdapter groups end to end into one RecyclerView adapter. A global position
 * becomes a (group, local position) pair by walking the groups in order and subtracting their item
 * counts, and creating and binding are handed to that group. Each group's own view types are
 * mapped into one global range through viewTypes, so two groups can reuse the same local type
 * number. A SectionObserver on each group shifts that group's change notices by the group's start
 * before passing them on, and onAdaptersChanged runs after groups are added or cleared.
 */
package com.welranor.adapter.recyclerview.vlayout

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.common.CommonAdapter

/**
 * 把多个 [CommonAdapter] 按顺序接成一个列表，每个适配器是一组，可以有自己的 LayoutStyle
 */
class MultipleAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Order here is display order; a group's start is the sum of the item counts before it.
     */
    private val adapters = mutableListOf<CommonAdapter<*>>()
    /**
     * Kept per group so clearAdapters can unregister the exact observer that addAdapter
     * registered.
     */
    private val observers = mutableMapOf<CommonAdapter<*>, RecyclerView.AdapterDataObserver>()

    /**
     * viewType → (组, 组内的 viewType)；每组的条目只由本组创建，点击也就落在本组的数据上
     */
    private val viewTypes = mutableListOf<Pair<CommonAdapter<*>, Int>>()
    /**
     * Added to each viewTypes index to form a global view type; clearAdapters raises it by the
     * number of types issued so far, so types issued before a clear never equal types issued after
     * it.
     */
    private var viewTypeBase = 0
    /**
     * Remembered so a group added while attached also gets onAttachedToRecyclerView.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 外层适配器放在本适配器前面的条目数
     */
    var positionOffset: (() -> Int)? = null

    /**
     * 分组增删后调用（例如更新 GridLayoutManager 的列数）
     */
    internal var onAdaptersChanged: (() -> Unit)? = null

    val adapterCount: Int get() = adapters.size

    /**
     * 在末尾加一组
     */
    fun addAdapter(adapter: CommonAdapter<*>) {
        // Read before the group is added, so it is where the new group's items will start.
        val start = itemCount
        adapter.indexInMultiple = adapters.size
        // Worked out at each call, so the offset follows later size changes of the groups before
        // this one and of the outer adapter.
        adapter.positionOffset = { (positionOffset?.invoke() ?: 0) + startOf(adapter) }
        adapters.add(adapter)
        val observer = SectionObserver(adapter)
        adapter.registerAdapterDataObserver(observer)
        observers[adapter] = observer
        recyclerView?.let { adapter.onAttachedToRecyclerView(it) }
        onAdaptersChanged?.invoke()
        // onAdaptersChanged has already run, so a listening grid has its new span count before the
        // insertion is reported; an empty group reports nothing.
        if (adapter.itemCount > 0) notifyItemRangeInserted(start, adapter.itemCount)
    }

    /**
     * 清空全部分组
     */
    fun clearAdapters() {
        adapters.forEach { adapter ->
            observers.remove(adapter)?.let { adapter.unregisterAdapterDataObserver(it) }
            recyclerView?.let { adapter.onDetachedFromRecyclerView(it) }
            adapter.indexInMultiple = -1
            adapter.positionOffset = null
        }
        adapters.clear()
        viewTypeBase += viewTypes.size
        viewTypes.clear()
        onAdaptersChanged?.invoke()
        notifyDataSetChanged()
    }

    /**
     * 按 keyName 找一组
     */
    fun findAdapter(key: String): CommonAdapter<*>? = adapters.firstOrNull { it.keyName == key }

    /**
     * 第 index 组，类型不对或越界时为 null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> adapterAt(index: Int): T? = adapters.getOrNull(index) as? T

    /**
     * 位置所在的组和组内位置
     */
    fun findAdapter(position: Int): Pair<CommonAdapter<*>, Int>? {
        var start = 0
        for (adapter in adapters) {
            val count = adapter.itemCount
            // With groups of 3 and 5 items, position 4 fails 4 < 3, then 4 < 8 holds and gives the
            // second group with local position 1; positions at or past the total give null.
            if (position < start + count) return adapter to position - start
            start += count
        }
        return null
    }

    internal fun startOf(adapter: CommonAdapter<*>): Int {
        var start = 0
        for (item in adapters) {
            if (item === adapter) return start
            start += item.itemCount
        }
        return start
    }

    /**
     * 各组列数的最小公倍数，GridLayoutManager 用它作总列数
     */
    fun spanCount(): Int = adapters.fold(1) { acc, adapter -> lcm(acc, adapter.layoutStyle?.spanCount?.coerceAtLeast(1) ?: 1) }

    /**
     * 位置上的条目占几列
     */
    fun spanSize(position: Int, spanCount: Int): Int {
        // Positions outside every group take the whole row.
        val style = findAdapter(position)?.first?.layoutStyle ?: return spanCount
        if (style.isFullSpan) return spanCount
        // spanCount is the least common multiple of all groups' columns, so this division is
        // exact: with groups of 2 and 3 columns the grid has 6 spans and an item of the 2-column
        // group takes 3.
        return spanCount / style.spanCount.coerceAtLeast(1)
    }

    override fun getItemCount(): Int = adapters.sumOf { it.itemCount }

    override fun getItemViewType(position: Int): Int {
        val (adapter, local) = findAdapter(position) ?: return 0
        val key = adapter to adapter.getItemViewType(local)
        // Each distinct (group, local type) pair gets the next index the first time it is seen;
        // pairs compare by equality, so later lookups return the same global type.
        val index = viewTypes.indexOf(key)
        if (index >= 0) return viewTypeBase + index
        viewTypes.add(key)
        return viewTypeBase + viewTypes.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Reverses getItemViewType's mapping, so the holder is created by the group that issued
        // the type.
        val (adapter, localType) = viewTypes[viewType - viewTypeBase]
        return adapter.onCreateViewHolder(parent, localType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (adapter, local) = findAdapter(position) ?: return
        adapter.onBindViewHolder(holder, local)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val (adapter, local) = findAdapter(position) ?: return
        adapter.onBindViewHolder(holder, local, payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        adapters.forEach { it.onAttachedToRecyclerView(recyclerView) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        adapters.forEach { it.onDetachedFromRecyclerView(recyclerView) }
        if (this.recyclerView == recyclerView) this.recyclerView = null
    }

    /**
     * 把一组的改动换算成整个列表的位置再通知
     */
    private inner class SectionObserver(private val adapter: CommonAdapter<*>) : RecyclerView.AdapterDataObserver() {
        /**
         * A whole-group change can move every later item, so the whole joined list is refreshed.
         */
        override fun onChanged() = notifyDataSetChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(startOf(adapter) + positionStart, itemCount)

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(startOf(adapter) + positionStart, itemCount, payload)

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(startOf(adapter) + positionStart, itemCount)

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(startOf(adapter) + positionStart, itemCount)

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            val start = startOf(adapter)
            // Each moved item is reported as its own single move, shifted by the group's start.
            for (index in 0 until itemCount) notifyItemMoved(start + fromPosition + index, start + toPosition + index)
        }
    }

    private fun lcm(a: Int, b: Int): Int {
        var x = a
        var y = b
        while (y != 0) {
            val t = x % y
            x = y
            y = t
        }
        // Euclid's loop leaves the greatest common divisor in x; dividing before multiplying keeps
        // the product smaller, e.g. lcm(4, 6) = 4 / 2 * 6 = 12.
        return a / x * b
    }
}
