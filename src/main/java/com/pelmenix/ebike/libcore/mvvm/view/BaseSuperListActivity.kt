/*
 * Binds the list activity to one SuperRecyclerView: the inner RecyclerView, refresh layout, page
 * listener and load switch view all come from it. setupList passes this screen to it before the
 * parent setup runs.
 */
package com.pelmenix.ebike.libcore.mvvm.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welranor.xrecycleview.PageHelpListener
import com.welranor.xrecycleview.RefreshLayout
import com.welranor.xrecycleview.SuperRecyclerView
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel

/**
 * 描述　: 基类的列表(SuperRecyclerView列表)
 */
abstract class BaseSuperListActivity<VM : BaseListViewModel> : BaseListActivity<VM>() {
    /**
     * 列表
     */
    public abstract fun getSuperRecyclerView(): SuperRecyclerView

    override fun getLoadSwitchView(): View? {
        return getSuperRecyclerView()
    }

    override fun getRecyclerView2(): RecyclerView {
        return getSuperRecyclerView().recyclerView
    }

    /**
     * The !! throws a NullPointerException when the SuperRecyclerView has no refresh layout.
     */
    override fun getRefreshLayout2(): RefreshLayout {
        return getSuperRecyclerView().refreshLayout!!
    }

    override fun getPageHelpListener2(): PageHelpListener {
        return getSuperRecyclerView().pageHelpListener
    }

    /**
     * 配置列表
     */
    override fun setupList() {
        // Both calls take this screen before super.setupList(), so they run ahead of the
        // decoration, load-more listener and adapter.
        getSuperRecyclerView().l(this)
        //可能是直接的阻尼布局 处理刷新事件
        getSuperRecyclerView().j(this)

        super.setupList()
    }
}
