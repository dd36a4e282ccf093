/*
 * Fetches the discover page's "more" data when the view model is created and again on each
 * loadData call. Only successful results are published, through a read-only LiveData.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.common.widget.other.AppRefreshLayout
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.NewsMoreData

/**
 * The discover page's "more" tab: loads the brand's links from the server, on creation and on each refresh.
 */
class DiscoverMoreViewModel : BaseViewModel() {
    private val newsMoreData = MutableLiveData<NewsMoreData>()
    private var refreshLayout: AppRefreshLayout? = null

    fun getNewsMoreData(): LiveData<NewsMoreData> = newsMoreData

    /**
     * Held so loadData can stop the pull-to-refresh spinner; if it is never set, nothing is reset.
     */
    fun setRefreshLayout(layout: AppRefreshLayout) {
        refreshLayout = layout
    }

    override fun onCreate() {
        super.onCreate()
        loadData()
    }

    fun loadData() = launch {
        try {
            val result = ApiMain.api.newsMore(HttpUiHandle.create(this@DiscoverMoreViewModel))
            if (result.isSucceed) newsMoreData.value = result.dataX
        } finally {
            refreshLayout?.isRefreshing = false
        }
    }
}
