/*
 * Wraps any adapter that is set in a HeaderFooterAdapter. That adapter lists the header views,
 * then the wrapped adapter's rows, then the footer views, and shifts positions and change
 * notifications by the header count. Headers and footers get negative view types derived from
 * their index, and their holders bind nothing. Under GridLayoutManager a span lookup gives them a
 * full row; under StaggeredGridLayoutManager the attach hook marks them full span. setAdapter and
 * setLayoutManager both wrap the span lookup, so they can be called in either order.
 */
package com.welranor.xrecycleview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welranor.adapter.recyclerview.BaseAdapter
import com.welranor.adapter.recyclerview.vlayout.MultipleAdapter

/**
 * 可以加头部、尾部 View 的 RecyclerView；设置的适配器被包在一个带头尾的适配器里，头尾在网格中占满一行
 */
open class RecyclerViewExtend @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The wrapper, the span lookup and the view-type mapping read these lists live, so every
     * position shifts as soon as a view is added.
     */
    private val headers = mutableListOf<View>()
    private val footers = mutableListOf<View>()
    /**
     * Null while no adapter is set; setAdapter then passes null to RecyclerView.
     */
    private var wrapper: HeaderFooterAdapter? = null

    /**
     * 头部 View 的个数
     */
    val headerCount: Int get() = headers.size

    /**
     * 设置的原适配器（没有被包装）
     */
    val realAdapter: Adapter<*>? get() = wrapper?.inner

    /**
     * 加一个头部 View
     */
    fun addHeaderView(view: View) {
        if (view in headers) return
        headers.add(view)
        // The new header's list index is also its adapter position, and the rows after it move
        // down by one.
        wrapper?.notifyItemInserted(headers.size - 1)
    }

    /**
     * 加一个尾部 View
     */
    fun e(view: View) {
        if (view in footers) return
        footers.add(view)
        // itemCount already includes the new footer, so itemCount - 1 is its position, the last
        // row.
        wrapper?.let { it.notifyItemInserted(it.itemCount - 1) }
    }

    /**
     * 滚到原适配器的第 index 条
     */
    fun l(index: Int) {
        // Example: with two headers, l(0) scrolls to adapter position 2.
        scrollToPosition(index + headers.size)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old wrapper stops observing its inner adapter, so a replaced adapter's later changes
        // are not forwarded.
        wrapper?.release()
        wrapper = adapter?.let { HeaderFooterAdapter(it) }
        super.setAdapter(wrapper)
        wrapSpanLookup()
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        wrapSpanLookup()
    }

    /**
     * 网格里头尾占满一行，其余位置交给原来的 SpanSizeLookup（位置去掉头部）
     */
    private fun wrapSpanLookup() {
        val manager = layoutManager as? GridLayoutManager ?: return
        val original = manager.spanSizeLookup
        // Skips a lookup that is already wrapped, so setAdapter followed by setLayoutManager, or
        // setAdapter twice, does not nest lookups.
        if (original is FullSpanLookup) return
        manager.spanSizeLookup = FullSpanLookup(manager, original)
    }

    private inner class FullSpanLookup(
        private val manager: GridLayoutManager,
        private val original: GridLayoutManager.SpanSizeLookup,
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With no adapter set, the position goes to the original lookup unchanged.
            val inner = wrapper?.inner ?: return original.getSpanSize(position)
            // Example: one header, 10 items and spanCount 3: positions 0 and 11 take all 3 spans,
            // and position 5 asks the original lookup about item 4.
            if (position < headers.size || position >= headers.size + inner.itemCount) return manager.spanCount
            return original.getSpanSize(position - headers.size)
        }
    }

    private class FixedViewHolder(view: View) : ViewHolder(view)

    /**
     * 头部 + 原适配器 + 尾部；头尾用负数的 viewType，不会和原适配器的类型冲突
     */
    private inner class HeaderFooterAdapter(val inner: Adapter<*>) : Adapter<ViewHolder>() {

        /**
         * Forwards each change of the inner adapter with its positions shifted past the headers.
         */
        private val observer = object : AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart + headers.size, itemCount)

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart + headers.size, itemCount, payload)

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart + headers.size, itemCount)

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart + headers.size, itemCount)

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // Each moved item is forwarded as its own move, with both positions shifted by the
                // header count plus its index.
                for (index in 0 until itemCount) {
                    notifyItemMoved(fromPosition + headers.size + index, toPosition + headers.size + index)
                }
            }
        }

        init {
            inner.registerAdapterDataObserver(observer)
            // A lambda, so each call returns the header count at that moment, even after more
            // headers are added.
            val offset = { headers.size }
            when (inner) {
                is BaseAdapter<*, *> -> inner.positionOffset = offset
                is MultipleAdapter -> inner.positionOffset = offset
            }
        }

        fun release() {
            inner.unregisterAdapterDataObserver(observer)
        }

        override fun getItemCount(): Int = headers.size + inner.itemCount + footers.size

        override fun getItemViewType(position: Int): Int = when {
            // Example: header 0 gets HEADER_TYPE and header 1 gets HEADER_TYPE - 1; footers count
            // down from FOOTER_TYPE the same way.
            position < headers.size -> HEADER_TYPE - position
            position >= headers.size + inner.itemCount -> FOOTER_TYPE - (position - headers.size - inner.itemCount)
            else -> inner.getItemViewType(position - headers.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val fixed = when {
                // These ranges invert getItemViewType: a type at most headers.size - 1 below
                // HEADER_TYPE maps back to that header's index, the same holds for footers, and
                // every other type goes to the inner adapter.
                viewType in (HEADER_TYPE - headers.size + 1)..HEADER_TYPE -> headers[HEADER_TYPE - viewType]
                viewType in (FOOTER_TYPE - footers.size + 1)..FOOTER_TYPE -> footers[FOOTER_TYPE - viewType]
                else -> return inner.onCreateViewHolder(parent, viewType)
            }
            // A fixed view keeps its own layout params only if they fit a RecyclerView.
            (fixed.parent as? ViewGroup)?.removeView(fixed)
            // The view has just been removed from any earlier parent, since a view can have only
            // one. When its params are replaced, its width and height are kept, or default to
            // match parent by wrap content when it has none.
            if (fixed.layoutParams !is LayoutParams) {
                fixed.layoutParams = LayoutParams(
                    fixed.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    fixed.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
            // A header or footer is one view, so its holder is never pooled for reuse elsewhere.
            return FixedViewHolder(fixed).apply { setIsRecyclable(false) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Header and footer views arrive ready-made, so binding skips them; other holders get
            // the position minus the headers.
            if (holder is FixedViewHolder) return
            (inner as Adapter<ViewHolder>).onBindViewHolder(holder, position - headers.size)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (holder is FixedViewHolder) return
            (inner as Adapter<ViewHolder>).onBindViewHolder(holder, position - headers.size, payloads)
        }

        override fun onViewAttachedToWindow(holder: ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val params = holder.itemView.layoutParams
            // Staggered grids have no span lookup, so full span is set on each attach of a header
            // or footer.
            if (holder is FixedViewHolder && params is StaggeredGridLayoutManager.LayoutParams) params.isFullSpan = true
        }

        /**
         * Passed through so that the inner adapter sees the RecyclerView it is shown in.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = inner.onAttachedToRecyclerView(recyclerView)

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = inner.onDetachedFromRecyclerView(recyclerView)
    }

    private companion object {
        const val HEADER_TYPE = Int.MIN_VALUE / 2
        const val FOOTER_TYPE = Int.MIN_VALUE / 4
    }
}
