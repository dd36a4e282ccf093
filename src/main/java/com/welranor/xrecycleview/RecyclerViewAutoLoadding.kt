/*
 * Loads the next page automatically, on top of RecyclerViewExtend. A TextView footer added at
 * construction shows the loading or no-more text. Scroll events call checkLoadMore, which moves
 * status from MORE to LOADING and calls the listener once. The caller ends a load with a() or c(),
 * or through pageHelp.setPageInfo, whose callback picks one of them from hasMore. Until then,
 * status stays LOADING and later scrolls start nothing.
 */
package com.welranor.xrecycleview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 滑到底部自动加载下一页的列表，尾部显示"加载中"或"没有更多了"；分页信息在 [pageHelp]
 */
open class RecyclerViewAutoLoadding @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RecyclerViewExtend(context, attrs, defStyleAttr), PageHelpListener {

    enum class Status {
        /** 还有下一页，滑到底部就加载 */
        MORE,

        /** 正在加载下一页 */
        LOADING,

        /** 没有更多了 */
        NO_MORE,
    }

    /**
     * 当前的加载状态
     */
    var status = Status.MORE
        private set

    private var onLoaddingListener: OnLoaddingListener? = null

    /**
     * 是否允许自动加载下一页；关闭后尾部也不显示
     */
    var isLoadMoreEnabled = true
        set(value) {
            field = value
            updateFooter()
        }

    /**
     * Example: setPageInfo(3, 3) reports no more pages and calls c(); setPageInfo(2, 3) calls a().
     */
    override val pageHelp: PageHelp = PageHelp { hasMore -> if (hasMore) a() else c() }

    /**
     * Created hidden; the 12 dp vertical padding is turned into pixels with the screen density.
     */
    private val footerView = TextView(context).apply {
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        visibility = View.GONE
    }

    init {
        // Added as a footer of the wrapping adapter, so it follows the last item of any adapter
        // set later.
        e(footerView)
    }

    fun setOnLoaddingListener(listener: OnLoaddingListener?) {
        onLoaddingListener = listener
    }

    /**
     * 还有下一页（加载结束）
     */
    fun a() {
        status = Status.MORE
        updateFooter()
    }

    /**
     * 没有更多了
     */
    fun c() {
        status = Status.NO_MORE
        updateFooter()
    }

    private fun updateFooter() {
        when {
            // A disabled load-more outranks the status: a NO_MORE list hides its footer while
            // disabled and shows it again once re-enabled.
            !isLoadMoreEnabled || status == Status.MORE -> footerView.visibility = View.GONE
            status == Status.LOADING -> {
                footerView.visibility = View.VISIBLE
                footerView.setText(R.string.xrecycleview_loading)
            }
            else -> {
                footerView.visibility = View.VISIBLE
                footerView.setText(R.string.xrecycleview_no_more)
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Checks on downward scrolls, and whenever the list can no longer scroll down; upward
        // scrolls away from the bottom are ignored.
        if (dy > 0 || !canScrollVertically(1)) checkLoadMore()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // A check when scrolling stops covers a list that settles at the bottom without a further
        // onScrolled.
        if (state == SCROLL_STATE_IDLE) checkLoadMore()
    }

    /**
     * 最后一条可见、还有下一页、不在加载中时，开始加载下一页
     */
    private fun checkLoadMore() {
        val listener = onLoaddingListener ?: return
        if (!isLoadMoreEnabled || status != Status.MORE) return
        val count = adapter?.itemCount ?: return
        // The count includes headers and the footer, so one row or none leaves nothing to page
        // beyond.
        if (count <= 1) return
        val lastVisible = when (val manager = layoutManager) {
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: NO_POSITION
            else -> NO_POSITION
        }
        // The footer is the last row, so reaching the row before it is enough.
        if (lastVisible == NO_POSITION || lastVisible < count - 2) return
        // Status changes before the listener runs, so a listener that finishes at once and calls
        // a() or c() is not overwritten. Example: with 21 rows (20 items plus the footer), loading
        // starts once row 19 is the last visible.
        status = Status.LOADING
        updateFooter()
        listener.onLoadMore()
    }
}
