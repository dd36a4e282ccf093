/*
 * Single-method callback; RecyclerViewAutoLoadding calls it after switching itself to LOADING.
 */
package com.welranor.xrecycleview

/**
 * 列表滑到底部，需要加载下一页
 */
fun interface OnLoaddingListener {
    fun onLoadMore()
}
