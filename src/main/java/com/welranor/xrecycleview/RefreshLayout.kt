/*
 * Swipe-to-refresh container for lists; the nested fun interface lets refresh callbacks be written
 * as lambdas of this package's own type.
 */
package com.welranor.xrecycleview

import android.content.Context
import android.util.AttributeSet
import com.welranor.swiperefreshlayout.SwipeRefreshLayout

/**
 * 列表用的下拉刷新布局
 */
open class RefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    fun interface OnRefreshListener : SwipeRefreshLayout.OnRefreshListener
}
