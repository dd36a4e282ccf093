/*
 * Base ViewModel for list pages. It holds the refresh layout and paging source that the page sets
 * during setup. pageHelp is looked up through the listener on every access. resetPage and
 * onRefreshSuccess let a refresh return to the first page and the top of the list, while
 * HttpUiHandle reads refreshLayout and pageHelp to decide on spinners and error pages.
 */
package com.pelmenix.ebike.libcore.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.xrecycleview.PageHelp
import com.welranor.xrecycleview.PageHelpListener
import com.welranor.xrecycleview.RefreshLayout

/**
 * 列表页面的 ViewModel：持有页面的下拉刷新布局和分页信息。
 * 请求时用 HttpUiHandle.bindList 绑定，请求结束后刷新状态由 HttpUiHandle 收起。
 */
abstract class BaseListViewModel : BaseViewModel() {

    /**
     * 页面的下拉刷新布局（页面初始化时设置）
     */
    var refreshLayout: RefreshLayout? = null

    /**
     * 页面列表的分页信息来源（页面初始化时设置）
     */
    var pageHelpListener: PageHelpListener? = null

    /**
     * 列表要滚动到的位置
     */
    val scrollPosition = MutableLiveData<Int>()

    /**
     * 列表的分页信息；页面还没设置时为 null
     */
    val pageHelp: PageHelp?
        get() = pageHelpListener?.pageHelp

    /**
     * 回到第一页（刷新时调用）
     */
    fun resetPage() {
        // Does nothing while the page has not set pageHelpListener.
        pageHelp?.clear()
    }

    /**
     * 第一页（刷新）成功后调用：列表回到顶部
     */
    fun onRefreshSuccess() {
        // postValue works from any thread; observers receive 0 on the main thread.
        scrollPosition.postValue(0)
    }
}
