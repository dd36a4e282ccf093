/*
 * Loads the news list page by page and keeps the first item of the first page apart as topNews.
 * onCreate starts the first load. loadNews(true) resets paging and clears the list, while
 * loadNews(false) requests pageHelp's current page and appends it. Each call returns its Job so
 * the caller can track or cancel it.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.mode.javabean.HttpPageResultX
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.NewsListData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class NewsViewModel() : BaseListViewModel() {
    val newsList: MutableLiveData<MutableList<NewsListData>> = MutableLiveData()
    val topNews: MutableLiveData<NewsListData?> = MutableLiveData()
    override fun onCreate() {
        super.onCreate()
        loadNews(true)
    }
    /**
     * 请求新闻列表
     */
    fun loadNews(isStart:Boolean): Job {
        // Attach the app-wide exception handler unless the context already has one
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context + BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            if (isStart) {
                // Paging is reset before the request so that currentPage names the first page.
                resetPage()
            }
            val pageResult: HttpPageResultX<NewsListData>? =
                ApiMain.api.newsList(
                    pageHelp?.currentPage ?: 1,
                    HttpUiHandle.create(this@NewsViewModel)
                        .bindList(this@NewsViewModel)
                )
            // A null or failed result leaves newsList and topNews unchanged.
            if (pageResult != null) {
                if (pageResult.isSucceed) {
                    pageResult.pageHelp = pageHelp
                    if (isStart) {
                        onRefreshSuccess()
                        newsList.value?.clear()
                    }
                    if (isStart) {
                        // For example, a first page of [A, B, C] gives topNews A and newsList [B,
                        // C]. An empty first page gives a null topNews and an empty list.
                        topNews.value = pageResult.dataList.getOrNull(0)
                        if (pageResult.dataList.isNotEmpty()) pageResult.dataList.removeAt(0)
                    }
                    if (newsList.value == null) {
                        // The first load uses the page's own list as the backing list.
                        newsList.value = pageResult.dataList
                    } else {
                        newsList.value?.addAll(pageResult.dataList)
                        // Assigning the list to itself notifies observers, because addAll alone
                        // does not.
                        newsList.value = newsList.value
                    }
                }

            }
        }
    }
}
