/*
 * ItemTouchHelper callback that lets the rows of an ItemDraggableAdapter be reordered by dragging,
 * with swiping turned off. Creating it registers it on the adapter, which reads
 * longPressDragEnabled to decide whether a long press starts a drag. During a drag, onMove asks
 * the adapter whether two rows may swap and then moves the data. onSelectedChanged and clearView
 * report the start and end of the drag to the adapter.
 */
package com.welranor.adapter.recyclerview.callback

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * [ItemDraggableAdapter] 的拖拽回调，用于 ItemTouchHelper
 *
 * @param longPressDragEnabled 长按条目是否开始拖拽（条目自己的 [ItemDraggableAdapter.f] 也要允许）；
 * 为 false 时只能由代码调用 ItemTouchHelper.startDrag 开始拖拽
 */
class ItemDragAndSwipeCallback(
    private val adapter: ItemDraggableAdapter<*>,
    val longPressDragEnabled: Boolean,
) : ItemTouchHelper.Callback() {

    /**
     * A second callback built for the same adapter replaces this one there.
     */
    init {
        adapter.dragCallback = this
    }

    // The adapter starts long-press drags itself, since only it knows which rows allow them.
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // With dragging off, no direction is allowed, so ItemTouchHelper refuses every drag,
        // including ones requested through startDrag.
        if (!adapter.isDragEnabled) return makeMovementFlags(0, 0)
        val layoutManager = recyclerView.layoutManager
        // Grids get all four directions because neighbours also sit sideways; other layouts move
        // only vertically.
        val dragFlags = if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        if (!adapter.canSwap(viewHolder, target)) return false
        // Positions exclude any outer offset. Returning true tells ItemTouchHelper the swap
        // happened, so the dragged row continues from its new place.
        adapter.moveItem(adapter.positionOf(viewHolder), adapter.positionOf(target))
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            adapter.onDragStart(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Called once the released row has settled, so the position reported is its final one.
        adapter.onDragEnd(viewHolder)
    }
}
