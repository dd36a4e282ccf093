/*
 * A CommonAdapter whose rows can be reordered by dragging through an ItemTouchHelper that uses
 * ItemDragAndSwipeCallback. A long press first goes to the normal long-click listeners. If none
 * handles it, dragging is on, and the callback allows long-press drags, the adapter finds the
 * helper among the list's item decorations and starts the drag. The callback then calls canSwap,
 * moveItem, onDragStart and onDragEnd, which forward to an optional OnItemDragListener using
 * positions within this adapter.
 */
package com.welranor.adapter.recyclerview.callback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.common.CommonAdapter
import java.util.Collections

/**
 * 可以拖拽排序的适配器，配合 [ItemDragAndSwipeCallback] 和 ItemTouchHelper 使用
 */
open class ItemDraggableAdapter<T>(
    context: Context,
    data: List<T>? = null,
    bindingClass: Class<out ViewBinding>? = null,
    mLayoutId: Int = 0,
    convert: (ViewHolder.(T) -> Unit)? = null,
) : CommonAdapter<T>(context, data, bindingClass, layoutId = mLayoutId, convert = convert) {

    /**
     * 是否可以拖拽
     */
    var isDragEnabled = true
        /**
         * Changed only through setDragEnabled. The callback reads it on each new drag, so turning
         * it off stops further drags.
         */
        private set

    private var onItemDragListener: OnItemDragListener? = null

    /**
     * 创建本适配器的 [ItemDragAndSwipeCallback]
     */
    internal var dragCallback: ItemDragAndSwipeCallback? = null

    /**
     * 打开或关闭拖拽
     */
    fun setDragEnabled(enabled: Boolean) {
        isDragEnabled = enabled
    }

    fun setOnItemDragListener(listener: OnItemDragListener?) {
        onItemDragListener = listener
    }

    /**
     * 长按这一行是否开始拖拽
     */
    open fun canDrag(viewHolder: RecyclerView.ViewHolder): Boolean = true

    /**
     * source 能否和 target 互换位置，默认问 [OnItemDragListener.canMove]
     */
    open fun canSwap(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        onItemDragListener?.canMove(source, positionOf(source), target, positionOf(target)) ?: true

    /**
     * 拖拽开始
     */
    open fun onDragStart(viewHolder: RecyclerView.ViewHolder) {
        onItemDragListener?.onItemDragStart(viewHolder, positionOf(viewHolder))
    }

    /**
     * 拖拽结束
     */
    open fun onDragEnd(viewHolder: RecyclerView.ViewHolder) {
        onItemDragListener?.onItemDragEnd(viewHolder, positionOf(viewHolder))
    }

    /**
     * 把 from 位置的数据一格一格移到 to，并通知列表
     */
    fun moveItem(from: Int, to: Int) {
        // Out-of-range or equal positions do nothing, so a holder reporting NO_POSITION leaves the
        // data untouched.
        if (from !in datas.indices || to !in datas.indices || from == to) return
        if (from < to) {
            // Adjacent swaps shift the items in between. For example, moving 1 to 3 in [A,B,C,D]
            // gives [A,C,B,D] and then [A,C,D,B].
            for (index in from until to) Collections.swap(datas, index, index + 1)
        } else {
            // For example, moving 3 to 1 in [A,B,C,D] gives [A,B,D,C] and then [A,D,B,C].
            for (index in from downTo to + 1) Collections.swap(datas, index, index - 1)
        }
        // A single move notification matches the one-row shift, so the list animates that row
        // instead of rebinding everything.
        notifyItemMoved(from, to)
    }

    /**
     * Prefers positionInside so that outer headers are excluded; other holder types fall back to
     * adapterPosition.
     */
    internal fun positionOf(viewHolder: RecyclerView.ViewHolder): Int =
        (viewHolder as? ViewHolder)?.positionInside ?: viewHolder.adapterPosition

    override fun itemLongClicked(viewType: Int, parent: ViewGroup, view: View, data: T, position: Int): Boolean {
        if (super.itemLongClicked(viewType, parent, view, data, position)) return true
        // A long-press drag needs the adapter attached to a list.
        val recyclerView = attachedRecyclerView() ?: return false
        if (!isDragEnabled || dragCallback?.longPressDragEnabled != true) return false
        val holder = recyclerView.findContainingViewHolder(view) ?: return false
        if (!canDrag(holder)) return false
        // The ItemTouchHelper attached to the list is one of its item decorations.
        for (index in 0 until recyclerView.itemDecorationCount) {
            // Decorations that are not an ItemTouchHelper are skipped, and the first helper found
            // starts the drag. With no helper, the long press is reported as unhandled.
            val helper = recyclerView.getItemDecorationAt(index) as? ItemTouchHelper ?: continue
            helper.startDrag(holder)
            return true
        }
        return false
    }
}
