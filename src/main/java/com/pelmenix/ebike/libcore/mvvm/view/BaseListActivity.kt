/*
 * Base activity for list screens, where subclasses supply the RecyclerView, refresh layout, page
 * listener and adapter. baseInitView first runs setupList, which adds the decoration, registers
 * this as the load-more listener and attaches the layout manager and adapter. It then hands the
 * refresh layout and page listener to the view model. Each load start clears the adapter and jumps
 * to the top, and each value from the view model's scrollPosition also scrolls the list.
 */
package com.pelmenix.ebike.libcore.mvvm.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranor.adapter.recyclerview.BaseAdapter
import com.welranor.adapter.recyclerview.vlayout.MultipleAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.loadswitch.OnLoadSwitchClick
import com.welranor.xrecycleview.OnLoaddingListener
import com.welranor.xrecycleview.PageHelpListener
import com.welranor.xrecycleview.RecyclerViewAutoLoadding
import com.welranor.xrecycleview.RefreshLayout
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel

/**
 * 描述　: 基类的列表, 因为业务的不同 有些列表是普通 RecyclerView 有些是 SuperRecyclerView
 */
abstract class BaseListActivity<VM : BaseListViewModel> : BaseMvvmActivity<VM>(),
    RefreshLayout.OnRefreshListener,
    OnLoaddingListener,
    OnLoadSwitchClick {

    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Built on first use with this activity as context, then reused on every call.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    override fun getLoadSwitchView(): View? {
        return getRecyclerView2()
    }

    override fun initData() {
        super.initData()
        // Each value from scrollPosition scrolls the list; with this as owner,
        // observing follows the activity's lifecycle.
        viewModel.scrollPosition.observe(this) {
            scrollTo(it)
        }
    }

    abstract fun getRecyclerView2(): RecyclerView

    abstract fun getRefreshLayout2(): RefreshLayout?

    abstract fun getPageHelpListener2(): PageHelpListener?

    /**
     * 该列表的 adapter
     */
    abstract fun getAdapter(): RecyclerView.Adapter<*>

    /**
     * 刷新适配器状态并滚动到顶部
     */
    override fun onLoadingStart() {
        // A BaseAdapter is cleared with a flag that is true only if it held items, so 5 items
        // gives true and 0 gives false. A MultipleAdapter drops its adapters. Any other adapter is
        // left as is, but the list still scrolls to position 0.
        if (getAdapter() is BaseAdapter<*, *>) {
            (getAdapter() as BaseAdapter<*, *>).clearDatas(getAdapter().itemCount != 0)
        } else if (getAdapter() is MultipleAdapter) {
            (getAdapter() as MultipleAdapter).clearAdapters()
            // Setting the adapter again makes the RecyclerView lay out anew from the emptied
            // adapter.
            getRecyclerView2().adapter = getAdapter()
        }
        scrollTo(0)
    }

    open fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return itemDecoration
    }

    /**
     * 获取 LayoutManager,默认LinearLayoutManager
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    /**
     * 配置列表
     */
    open fun setupList() {
        if (getItemDecoration() != null) {
            getRecyclerView2().addItemDecoration(getItemDecoration()!!)
        }
        //配置加载更多监听
        if (getRecyclerView2() is RecyclerViewAutoLoadding) {
            (getRecyclerView2() as RecyclerViewAutoLoadding).setOnLoaddingListener(this)
        }
        // Layout manager and adapter are attached only for a BaseAdapter; other adapter types get
        // neither here.
        if (getAdapter() is BaseAdapter<*, *> && getLayoutManager() != null) {
            getRecyclerView2().layoutManager = getLayoutManager()
            getRecyclerView2().adapter = getAdapter()
        }
    }

    open fun scrollTo(position: Int) {
        getRecyclerView2().scrollToPosition(position)
    }

    /**
     * 初始化view时配置列表,并把刷新布局和分页监听交给 ViewModel
     */
    override fun baseInitView() {
        // The list is set up before the view model receives the refresh layout and page listener,
        // either of which may be null.
        super.baseInitView()
        setupList()
        viewModel.refreshLayout = getRefreshLayout2()
        viewModel.pageHelpListener = getPageHelpListener2()
    }
}
