/*
 * Stacks a RecyclerViewAutoLoadding inside its own RefreshLayout. A pull on the active refresh
 * layout and setting isRefreshing to true both go through onRefreshStart, which resets paging and
 * the footer before calling the caller's refresh listener. An outer refresh layout can take over;
 * the inner one is then disabled and the listener moves to the outer one. The list uses a vertical
 * LinearLayoutManager by default.
 */
package com.welranor.xrecycleview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 下拉刷新 + 滑到底部加载更多的列表：[refreshLayout] 里放着 [recyclerView]
 */
open class SuperRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val recyclerView = RecyclerViewAutoLoadding(context).apply {
        layoutManager = LinearLayoutManager(context)
        overScrollMode = OVER_SCROLL_NEVER
    }

    private val innerRefreshLayout = RefreshLayout(context)
    private var refreshListener: RefreshLayout.OnRefreshListener? = null

    init {
        innerRefreshLayout.addView(recyclerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(innerRefreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 负责下拉刷新的布局；默认是自带的，设成外面的刷新布局（例如包住整个页面的）后自带的就不再下拉
     */
    var refreshLayout: RefreshLayout? = innerRefreshLayout
        set(value) {
            // The old layout stops calling back, so only the active one starts a refresh; the list
            // itself stays inside the inner layout.
            field?.setOnRefreshListener(null)
            field = value
            innerRefreshLayout.isEnabled = value === innerRefreshLayout
            // A listener goes on only after j() has been called.
            value?.setOnRefreshListener(if (refreshListener != null) startRefresh else null)
        }

    /**
     * 分页信息的持有者（列表本身）
     */
    val pageHelpListener: PageHelpListener get() = recyclerView

    /**
     * 是否允许滑到底部加载更多
     */
    var isLoadMoreEnabled: Boolean
        get() = recyclerView.isLoadMoreEnabled
        set(value) {
            recyclerView.isLoadMoreEnabled = value
        }

    /**
     * 是否正在刷新；设为 true 时显示刷新并回调刷新监听
     */
    var isRefreshing: Boolean
        get() = refreshLayout?.isRefreshing == true
        set(value) {
            // Setting the same value does nothing, so true while already refreshing neither resets
            // paging again nor calls the listener twice.
            if (value == isRefreshing) return
            refreshLayout?.isRefreshing = value
            // Turning refresh on from code runs the same reset and callback as a pull; turning it
            // off only updates the layout.
            if (value) onRefreshStart()
        }

    /**
     * 下拉刷新的监听
     */
    fun j(listener: RefreshLayout.OnRefreshListener) {
        refreshListener = listener
        // Goes on whichever refresh layout is current; a later refreshLayout change moves it.
        refreshLayout?.setOnRefreshListener(startRefresh)
    }

    /**
     * 加载更多的监听
     */
    fun l(listener: OnLoaddingListener) {
        recyclerView.setOnLoaddingListener(listener)
    }

    /**
     * refreshLayout's initializer does not run its setter, and the setter runs only after
     * construction, so this is always set by the time the setter reads it.
     */
    private val startRefresh = RefreshLayout.OnRefreshListener { onRefreshStart() }

    /**
     * 刷新从第一页开始
     */
    private fun onRefreshStart() {
        // The page returns to firstPage and the footer to MORE before the listener runs, so its
        // request asks for the first page, and a list that had reached NO_MORE can load more
        // again.
        recyclerView.pageHelp.clear()
        recyclerView.a()
        refreshListener?.onRefresh()
    }
}
