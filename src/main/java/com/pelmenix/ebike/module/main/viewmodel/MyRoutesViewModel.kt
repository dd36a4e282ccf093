/*
 * Loads a user's riding routes from ApiMain.api.myRouter in one of two modes, chosen when onCreate
 * runs. Tab mode fetches page 1 for a given key and publishes its month list and the whole
 * response. Record mode pages through riding records and flattens each page's day groups into one
 * list. In that list every ride carries its day's date, and the first ride of each date is marked
 * as a header, even across page boundaries. Both loads run in viewModelScope, add the BaseUtils
 * exception handler when one is set, and post their results through LiveData.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterData

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MyRoutesViewModel : BaseListViewModel() {
    /**
     * Holds the records of every loaded page; a refresh replaces it with a new list and each later
     * page extends it.
     */
    val ridingRecords = MutableLiveData<MutableList<MyRouterData.RidingRecord>>()
    val months = MutableLiveData<List<MyRouterData.Month>>()
    val routerData = MutableLiveData<MyRouterData>()

    /**
     * Picks which load onCreate starts, so setTabMode must be called before onCreate to have any
     * effect.
     */
    private var tabMode = true

    var flagType = ""
        private set

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // Falls back to an empty string when the FLAG_TYPE extra is missing; this value is sent as
        // the filter on every record page request.
        flagType = intent.getStringExtra("FLAG_TYPE") ?: ""
    }

    /**
     * With isStart true, paging is reset and a fresh list is built; with false, the next page is
     * appended to what ridingRecords already holds.
     */
    fun loadRidingRecords(isStart: Boolean): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理器时使用全局的异常处理器
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            if (isStart) resetPage()
            val loadingHandler = HttpUiHandle.create(this@MyRoutesViewModel).bindList(this@MyRoutesViewModel)
            // Fetches whatever page pageHelp currently points to, so the base class must have set
            // pageHelp before this runs.
            val result = ApiMain.api.myRouter(flagType, pageHelp!!.currentPage, loadingHandler)
            if (result.isSucceed){
                result.dataX.ridingRecordPage?.pageHelp = pageHelp!!
                if (isStart) onRefreshSuccess()
                // New records are appended to the list already held; a refresh starts a new list.
                var mRidingRecord = if (isStart) mutableListOf<MyRouterData.RidingRecord>() else (ridingRecords.value ?: mutableListOf())
                result.dataX.ridingRecordPage?.data?.forEach { d ->
                    // 将每日骑行的数据添加日期并标上是否是每日第一个
                    val day = d.ridingRecords?.let { it as? MutableList<MyRouterData.RidingRecord> ?: it.toMutableList() } ?: mutableListOf()
                    day.forEachIndexed { index, ride ->
                        ride.localizedDate = d.localizedDate
                        if (index == 0) ride.isHeader = true
                    }
                    // 检查前后日期是否一致
                    mRidingRecord.lastOrNull()?.let {
                        // If the previous page ended on the same date as this day (for example,
                        // both rides dated the same day), the new first ride loses its header;
                        // otherwise it stays a header.
                        day.getOrNull(0)?.isHeader = (it.localizedDate != day.getOrNull(0)?.localizedDate)
                    }
                    mRidingRecord.addAll(day)
                }

                ridingRecords.value = mRidingRecord
            }
        }
    }

    fun loadTabData(data : String = ""): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理器时使用全局的异常处理器
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0)
            val loadingHandler = HttpUiHandle.create(this@MyRoutesViewModel).bindList(this@MyRoutesViewModel)
            // Always requests page 1, passing data in place of flagType.
            val result = ApiMain.api.myRouter(data, 1, loadingHandler)
            if (result == null){

            }else if (!result.isSucceed) {

            }else {
                // The response is published only when months is present, so routerData keeps its
                // old value when months is null.
                result.dataX.months?.let {
                    months.value = it as? MutableList<MyRouterData.Month> ?: it.toMutableList()

                    result.dataX.let {
                        routerData.value = it
                    }
                }

            }
        }
    }

    fun setTabMode(mTabMode: Boolean) {
        tabMode = mTabMode
    }

    override fun onCreate() {
        super.onCreate()
        if (tabMode) {
            loadTabData()
        } else {
            loadRidingRecords(true)
        }
    }

}
