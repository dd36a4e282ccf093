package com.welranor.adapter

import com.welranor.adapter.recyclerview.BaseAdapter

/**
 * 适配器数据的操作，改动后可以顺带通知列表
 */
class DataHandle<T>(private val adapter: BaseAdapter<T, *>) {

    /**
     * 适配器当前的数据
     */
    fun d(): MutableList<T> = adapter.datas

    /**
     * 删除一条数据；不在列表里时什么都不做
     * @param isNotify 是否通知列表移除这一行
     */
    fun remove(item: T, isNotify: Boolean) {
        val index = adapter.datas.indexOf(item)
        if (index < 0) return
        adapter.datas.removeAt(index)
        if (isNotify) {
            adapter.notifyItemRemoved(index)
            // Rows after the removed one move up, so their position-dependent binding is redone.
            adapter.notifyItemRangeChanged(index, adapter.itemCount - index)
        }
    }
}
