/*
 * Base for the list adapters: it keeps the item list, the RecyclerView it is attached to, and the
 * click and long-click callbacks, while subclasses create and bind holders. bindItemEvents
 * installs listeners on each new row. At click time they compute the position minus any outer
 * offset, look up the data, and call onItemClick or itemLongClicked, which subclasses may
 * override. setDatas and clearDatas notify only when asked, while addDatas notifies the inserted
 * range itself.
 */
package com.welranor.adapter.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.DataHandle

/**
 * 列表适配器的基类：持有数据、所属的 RecyclerView 和条目的点击/长按事件
 *
 * @param layoutId 按布局创建条目时的布局 id
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(
    val context: Context,
    data: List<T>? = null,
    val layoutId: Int = 0,
) : RecyclerView.Adapter<VH>() {

    /**
     * 适配器的数据；传入的是可变的 ArrayList 时直接用它（和调用方共用一份，例如分组标题的适配器），否则复制一份
     */
    var datas: MutableList<T> = adopt(data)
        /**
         * datas may be the very ArrayList the caller passed, so outside edits to it show up here
         * without any notification.
         */
        private set

    /**
     * 数据操作（删除后可以通知列表）
     */
    val dataHandle: DataHandle<T> by lazy { DataHandle(this) }

    /** Told of the item the user selected, e.g. the page a pager settles on; set through [onSelect]. */
    var onSelectListener: ((T) -> Unit)? = null
        /**
         * Writable only through onSelect; the subclass or owner decides when an item counts as
         * selected.
         */
        private set

    fun onSelect(listener: (T) -> Unit) {
        onSelectListener = listener
    }

    /**
     * 条目点击
     */
    var onItemClick: ((T) -> Unit)? = null

    /**
     * 条目长按，返回 true 表示已处理
     */
    var onItemLongClick: ((T) -> Boolean)? = null

    /**
     * These full-argument listeners run before the single-argument onItemClick and onItemLongClick
     * properties, and both kinds can be set at once.
     */
    private var itemClickListener: ((viewType: Int, parent: ViewGroup, view: View, data: T, position: Int) -> Unit)? = null
    private var itemLongClickListener: ((viewType: Int, parent: ViewGroup, view: View, data: T, position: Int) -> Boolean)? = null

    /**
     * Set on attach and cleared on detach from the same list, so it is null while the adapter is
     * in no RecyclerView.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 外层适配器（头部、分组）放在本适配器前面的条目数；单独使用时为空
     */
    var positionOffset: (() -> Int)? = null

    override fun getItemCount(): Int = datas.size

    /**
     * 位置上的数据，越界时为 null
     */
    open fun getItemData(position: Int): T? = datas.getOrNull(position)

    fun isEmpty(): Boolean = datas.isEmpty()

    /**
     * 替换全部数据
     * @param isNotify 是否立即刷新整个列表
     */
    fun setDatas(datas: List<T>?, isNotify: Boolean = false) {
        // adopt may keep the passed list itself. Without isNotify, the RecyclerView is not told,
        // so the caller must notify.
        this.datas = adopt(datas)
        if (isNotify) notifyDataSetChanged()
    }

    /**
     * 在末尾追加数据并通知插入的条目
     */
    fun addDatas(datas: List<T>?) {
        if (datas.isNullOrEmpty()) return
        // start is read before addAll. For example, 5 old items plus 3 new ones give the inserted
        // range 5 to 7.
        val start = itemCount
        this.datas.addAll(datas)
        notifyItemRangeInserted(start, datas.size)
    }

    /**
     * 清空数据
     * @param isNotify 是否刷新列表（列表本来就是空的就不必刷新）
     */
    fun clearDatas(isNotify: Boolean) {
        // Clears in place, so a list shared through adopt is emptied for the caller too.
        datas.clear()
        if (isNotify) notifyDataSetChanged()
    }

    /**
     * 当前所在的 RecyclerView
     */
    fun attachedRecyclerView(): RecyclerView? = recyclerView

    /**
     * 条目点击监听（类型、父布局、条目 View、数据、位置）
     */
    fun setOnItemClick(listener: (viewType: Int, parent: ViewGroup, view: View, data: T, position: Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * 条目长按监听，返回 true 表示已处理
     */
    fun setOnItemLongClick(listener: (viewType: Int, parent: ViewGroup, view: View, data: T, position: Int) -> Boolean) {
        itemLongClickListener = listener
    }

    /**
     * 条目被点击
     */
    open fun onItemClick(viewType: Int, parent: ViewGroup, view: View, data: T, position: Int) {
        itemClickListener?.invoke(viewType, parent, view, data, position)
        onItemClick?.invoke(data)
    }

    /**
     * 条目被长按，返回 true 表示已处理
     */
    open fun itemLongClicked(viewType: Int, parent: ViewGroup, view: View, data: T, position: Int): Boolean {
        // The full listener wins when it returns true. Otherwise the simple one is asked, and a
        // missing listener counts as not handled.
        if (itemLongClickListener?.invoke(viewType, parent, view, data, position) == true) return true
        return onItemLongClick?.invoke(data) == true
    }

    /**
     * 按布局 id 创建条目 View
     */
    open fun createItemView(parent: ViewGroup, layoutId: Int, viewType: Int): View =
        LayoutInflater.from(context).inflate(layoutId, parent, false)

    /**
     * 给新建的条目装上点击和长按，位置在事件发生时再取
     */
    protected fun bindItemEvents(holder: RecyclerView.ViewHolder, parent: ViewGroup, viewType: Int) {
        // Listeners are installed once per created holder and read the position only when clicked,
        // because the holder is reused for other rows.
        holder.itemView.setOnClickListener { view ->
            val position = holder.adapterPosition - (positionOffset?.invoke() ?: 0)
            // When the row has no position or the position is outside the data, getItemData gives
            // null and the click does nothing.
            val data = getItemData(position) ?: return@setOnClickListener
            onItemClick(viewType, parent, view, data, position)
        }
        holder.itemView.setOnLongClickListener { view ->
            val position = holder.adapterPosition - (positionOffset?.invoke() ?: 0)
            // Returning false lets the view treat the long press as unhandled.
            val data = getItemData(position) ?: return@setOnLongClickListener false
            itemLongClicked(viewType, parent, view, data, position)
        }
    }

    /**
     * An ArrayList is kept as-is and shared with the caller. Any other list, such as a read-only
     * listOf, is copied into a new mutable list, and null becomes an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun adopt(data: List<T>?): MutableList<T> =
        data as? ArrayList<T> ?: data?.toMutableList() ?: mutableListOf()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clears only when detaching from the list it holds. A late detach from an earlier list
        // therefore keeps the newer one.
        if (this.recyclerView == recyclerView) this.recyclerView = null
    }
}
