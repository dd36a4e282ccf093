/*
 * Holds one row's view, its ViewBinding when created from one, and the adapter that last bound it,
 * which CommonAdapter records on every bind. Through that adapter link, positionInside subtracts
 * the rows an outer adapter puts ahead, so isFirst and isLast judge the row within its own group.
 * The helpers find a child by id and set its text, visibility or click listener.
 */
package com.welranor.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welranor.adapter.recyclerview.BaseAdapter

/**
 * 列表条目的 ViewHolder，持有条目的 ViewBinding（按绑定类创建时）和所属的适配器
 */
open class ViewHolder(
    val context: Context,
    itemView: View,
    private val itemBinding: ViewBinding? = null,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * 最近一次绑定本条目的适配器
     */
    internal var adapter: BaseAdapter<*, *>? = null

    /**
     * 条目的 ViewBinding；适配器按布局 id 创建的条目没有 binding，这时会抛出异常
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> binding(): VB =
        (itemBinding ?: throw IllegalStateException("This item was created from a layout id, not a ViewBinding class")) as VB

    /**
     * 所属的适配器
     */
    fun ownerAdapter(): BaseAdapter<*, *>? = adapter

    /**
     * 条目在所属适配器中的位置（去掉外层适配器的头部和前面的分组），没有位置时为 [RecyclerView.NO_POSITION]
     */
    val positionInside: Int
        get() {
            // adapterPosition is NO_POSITION while the row is removed or not yet laid out, and
            // that value is returned as-is rather than offset.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return position
            // Example: with 2 header rows before this group, adapter position 5 becomes 3. With no
            // adapter or no offset function, nothing is subtracted.
            return position - (adapter?.positionOffset?.invoke() ?: 0)
        }

    /**
     * 是否第一个条目
     */
    fun isFirst(): Boolean = positionInside == 0

    /**
     * 是否最后一个条目
     */
    fun isLast(): Boolean {
        // count is the own adapter's size: with 4 items, the row at inside position 3 is last.
        // Before any bind there is no adapter, so the result is false.
        val count = adapter?.itemCount ?: return false
        return count > 0 && positionInside == count - 1
    }

    /**
     * 按 id 找子 View
     */
    fun <V : View> getView(id: Int): V = itemView.findViewById<V>(id)!!

    /**
     * 设置文字
     */
    fun setText(id: Int, text: CharSequence?) {
        // getView asserts non-null, so an id absent from this row throws NullPointerException
        // instead of being ignored.
        getView<TextView>(id).text = text
    }

    /**
     * 显示（true）或隐藏（false，GONE）子 View
     */
    fun setVisible(id: Int, visible: Boolean) {
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 子 View 的点击事件
     */
    fun setOnClick(id: Int, click: (View?) -> Unit) {
        getView<View>(id).setOnClickListener(click)
    }
}
