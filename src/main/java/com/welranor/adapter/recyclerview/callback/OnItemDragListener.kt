package com.welranor.adapter.recyclerview.callback

import androidx.recyclerview.widget.RecyclerView

/**
 * 拖拽排序的回调
 */
interface OnItemDragListener {
    /**
     * 拖拽结束（松手），pos 是条目最终的位置
     */
    fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int)

    /**
     * source（from）能否移动到 target（to）的位置
     */
    fun canMove(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int): Boolean

    /**
     * 拖拽开始
     */
    fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int)
}
