/*
 * Finds the last visible adapter position for the common RecyclerView layout managers.
 */
package com.welranor.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * StaggeredGridLayoutManager reports one last position per span and the largest is taken. For
 * example, spans [7, 9] give 9, and an empty span's NO_POSITION loses to any real position.
 */
object AdapterUtils {
    /**
     * 最后一个可见条目的位置，没有可见条目或不认识的 LayoutManager 时为 [RecyclerView.NO_POSITION]
     */
    fun a(layoutManager: RecyclerView.LayoutManager): Int = when (layoutManager) {
        // GridLayoutManager is a LinearLayoutManager too.
        is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager ->
            layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
        else -> RecyclerView.NO_POSITION
    }
}
