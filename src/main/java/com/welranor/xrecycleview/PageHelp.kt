/*
 * Tracks paging for a list. currentPage is the next page to request, and pageCount is the total
 * the server reported. setPageInfo updates both and reports whether more pages remain. clear
 * resets both for a refresh without calling the callback.
 */
package com.welranor.xrecycleview

/**
 * 分页信息：下一次要请求的页码和总页数；服务器返回后用 [setPageInfo] 更新，列表据此显示"还有更多"或"没有更多了"
 *
 * @param onStatusChanged 每次更新后回调，参数为是否还有下一页
 */
class PageHelp(private val onStatusChanged: ((hasMore: Boolean) -> Unit)? = null) {
    /**
     * 第一页的页码
     */
    var firstPage = 1

    /**
     * 下一次要请求的页码：刷新（[clear]）后是第一页，每收到一页就往后移一页
     */
    var currentPage = firstPage
        private set

    /**
     * 总页数，0 表示还不知道
     */
    var pageCount = 0
        private set

    /**
     * 已经是最后一页
     */
    val isLast: Boolean get() = pageCount in 1 until currentPage

    /**
     * 记下服务器返回的页码和总页数：收到第 2 页、共 5 页后，下一次请求第 3 页，还有更多
     */
    fun setPageInfo(currentPage: Int, pageCount: Int) {
        this.currentPage = currentPage + 1
        this.pageCount = pageCount
        // hasMore compares the page received, not the stored next page: page 5 of 5 gives false,
        // and a pageCount of 0 gives false for any page of 1 or more.
        onStatusChanged?.invoke(currentPage < pageCount)
    }

    /**
     * 回到第一页（刷新时调用）
     */
    fun clear() {
        // Reads firstPage now, so a changed firstPage takes effect at the next clear.
        currentPage = firstPage
        pageCount = 0
    }
}
