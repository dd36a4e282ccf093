package com.welranor.adapter.recyclerview.vlayout.mode

/**
 * MultipleAdapter 中一组条目的排列方式
 *
 * @property spanCount 每行几列
 * @property width 条目之间的间距（px）
 * @property isFullSpan 每个条目占满一整行（例如分组标题）
 */
data class LayoutStyle(
    val spanCount: Int = 1,
    val width: Int = 0,
    val isFullSpan: Boolean = false,
)
