/*
 * Runs a paged place search through ApiGoogle and publishes the accumulated results in places. A
 * caller sets pendingQuery and calls search(true, ...) to start a fresh query, then calls
 * search(false, ...) for later pages, which reuse the nextPageToken saved from the previous
 * response. Each call cancels the running job, so only the latest request can write to places.
 * Home, work and favourite change events re-post the same list so observers redraw it.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiGoogle
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class NavSearchResultViewModel() : BaseListViewModel() {
    var searchQuery: String? = null
        private set
    var nextPageToken: String? = null
    var pendingQuery: String = ""
    private var searchJob: Job? = null
    val places = MutableLiveData<MutableList<MapNavPlaceData>>()
    fun search(isStart:Boolean,myLatLng: MyLatLng?) {
        // A repeat start for the same query is dropped while its job is still running, whereas a
        // paging call always goes ahead and cancels that job.
        if (pendingQuery== searchQuery){
            if (searchJob?.isActive == true&&isStart==true) return
        }
        if (isStart) {
            // searchQuery is changed only here, so it holds the query that the current pages
            // belong to, even if pendingQuery changes in the meantime.
            searchQuery = pendingQuery
            // An empty token asks for the first page.
            nextPageToken ="";
        }
        LogUtils.d("当前搜索：" + searchQuery)
        searchJob?.cancel()
        // Attach the app-wide exception handler unless the context already has one
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context + BaseUtils.exceptionHandler!!
            }
        }
        searchJob=viewModelScope.launch(context) {
            // The query is read once at launch, so later changes to searchQuery do not affect this
            // request.
            var query = searchQuery ?: ""
            delay(0)
            val handel = HttpUiHandle.create(this@NavSearchResultViewModel).apply {
                bindList(this@NavSearchResultViewModel)
                showLoading = false
            }
            ApiGoogle.api.searchPlace(
                query,
                SdkKeyManage.googleWebApiKey,
                location = myLatLng?.toFormat2(","),
                pagetoken =nextPageToken,
                handle = handel
            )?.run {
                // The token is saved before the results are checked, so the next paging call
                // continues from this response even when it returned nothing.
                nextPageToken=next_page_token
                if (results.isNullOrEmpty() ) {
                    // With no results, a page of the same search keeps the list. A fresh search or a
                    // null list gets an empty one, so observers still receive a value.
                    if (isStart || places.value.isNullOrEmpty()){
                        places.value = mutableListOf()
                    }
                    // Page info is fixed at 1 of 1 when nothing more can follow and at 1 of 100
                    // while a token exists. These are not real page counts, and only nextPageToken
                    // selects the next page.
                    pageHelpListener?.pageHelp?.setPageInfo(1,1)
                    // A toast appears only when the response carries a message.
                    if (message.isNullOrEmpty())return@run
                    SuperToast.show(ResUtils.getString(R.string.okhttp_message_common) + "(" + message + ")")
                    return@run
                }
                if (next_page_token.isEmpty()){
                    pageHelpListener?.pageHelp?.setPageInfo(1,1)
                }else{
                    pageHelpListener?.pageHelp?.setPageInfo(1,100)
                }
                if (isStart) {
                    onRefreshSuccess()
                }
                results.forEach {
                    LogUtils.d("搜索结果:" + it.name)
                    // Each result has toGps() called on it before it is published.
                    it.toGps()
                }
                if (isStart || places.value == null) {
                    // The results list is reused when it is already mutable. Otherwise it is
                    // copied.
                    places.value = (results as? MutableList<MapNavPlaceData>) ?: results.toMutableList()
                } else {
                    places.value?.addAll(results)
                }
                // addAll changes the list in place without notifying observers, so assigning the
                // same list again makes observers update.
                places.value = places.value
            }
        }
    }

    /**
     * The handler re-posts the current list unchanged so observers bind its items again.
     */
    private fun onHomeChanged(msg: Any?) {
        val list = places.value
        places.value = list
    }

    private fun onWorkChanged(msg: Any?) {
        val data = msg as? MapNavPlaceData
        val list = places.value
        places.value = list
    }

    private fun onFavorChanged(msg: Any?) {
        val list = places.value
        places.value = list
    }

    /**
     * All three event subscriptions are tied to the lifecycle owner.
     */
    override fun onCreate() {
        super.onCreate()
        EventBus.get("NAV_SEARCH_HOME_CHANGED").observeX(requireLifecycleOwner())  { onHomeChanged(it) }
        EventBus.get("NAV_SEARCH_WORK_CHANGED").observeX( requireLifecycleOwner()) { onWorkChanged(it) }
        EventBus.get("NAV_SEARCH_FAVOR_CHANGED").observeX( requireLifecycleOwner()) { onFavorChanged(it) }
    }
}
