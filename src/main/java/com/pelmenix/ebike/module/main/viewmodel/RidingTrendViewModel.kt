/*
 * Keeps an ordered, filtered list of trend chart items in LiveData for a riding screen. onInit
 * loads the stored item order and subscribes to several sources. Sort edits reload the list, and
 * display unit changes re-emit it unchanged. A STOP status clears every item's series, and restore
 * data fills the series only while the status is START. loadDefaultData builds the list from
 * stored JSON or from defaults, carries over series already collected, then publishes loaded and
 * trendData.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.google.gson.reflect.TypeToken
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.liveData
import com.pelmenix.ebike.ble.bluetooth.message.base.BleHrmRateMessage
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData
import com.pelmenix.ebike.module.main.mode.javabean.TrendItemData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.RidingStatus
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 骑行趋势数据的 ViewModel。
 *
 * 负责监听排序变化、蓝牙数据刷新、骑行状态以及数据恢复事件，
 * 并将最新数据推送给 [trendData] 给 UI 绑定。
 */
class RidingTrendViewModel : BaseViewModel() {
    private val trendData: MutableLiveData<ArrayList<TrendItemData?>?> = MutableLiveData<ArrayList<TrendItemData?>?>()
    private val loaded: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    private fun applyRestoreData(data: RidingRestoreData) {
        // Series are matched by item type: 0 takes speeds, 1 takes cadences, 2 takes motor power
        // plus human power as its second series, and 3 takes heart rates. A type that was filtered
        // out of the list finds nothing and is skipped. The same list object is posted again so
        // that observers redraw.
        trendData.getValue()?.find { item -> item!!.type == 0 }?.datas = data.getSpeeds()
        trendData.getValue()?.find { item -> item!!.type == 1 }?.datas = data.getCandences()
        trendData.getValue()?.find { item -> item!!.type == 2 }?.datas = data.getMotorPowerOuts()
        trendData.getValue()?.find { item -> item!!.type == 2 }?.datas2 = data.getHumanPowers()
        trendData.getValue()?.find { item -> item!!.type == 3 }?.datas = data.getHeartRates()
        trendData.postValue(trendData.getValue())
    }

    private fun observeEvents() {
        loadDefaultData()
        EventBus.get("RIDING_EDIT_SORT_CHANG").observeX(this.requireLifecycleOwner(), {
            this.loadDefaultData()
        })
        BleCommonLiveData.instance.displayUnitType.observeX(this.requireLifecycleOwner(), { str ->
            trendData.setValue(trendData.getValue())
        })
        RidingManage.instance.statusLiveData.observeXCreate(this.requireLifecycleOwner(), { status ->
            if (status == RidingStatus.STOP) {
                LogUtils.d("图表页面接收到停止")
                // Only the series are emptied; the items and their order stay, so the chart layout
                // survives a stop.
                trendData.getValue()?.forEach { item ->
                    item!!.datas = ArrayList()
                    item!!.datas2 = ArrayList()
                }
                trendData.postValue(trendData.getValue())
            }
        })
        RidingManage.instance.restoreSaveLiveData.observeResume(this.requireLifecycleOwner(), { data ->
            LogUtils.d("图表页面接收到数据")
            // Restore data that arrives while the ride is not in the START status is dropped.
            if (RidingManage.instance.statusLiveData.getValue() == RidingStatus.START) {
                this.applyRestoreData(data)
            }
        })
        BleHrmRateMessage.defalt.liveData.observeXResume(this.requireLifecycleOwner(), { message ->
            val msg = message as BleHrmRateMessage
        })
    }

    override fun onInit() {
        super.onInit()
        observeEvents()
    }

    /**
     * The returned Job lets a caller wait for or cancel the reload.
     */
    fun loadDefaultData(): Job {
        var context: CoroutineContext = EmptyCoroutineContext
        // 未指定异常处理器时使用全局的异常处理器
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context = context.plus(BaseUtils.exceptionHandler!!)
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            var datas: MutableList<TrendItemData?>? = GsonHelper.gson().fromJson<MutableList<TrendItemData?>?>(
                StoreUtils.getString("RIDING_TREND_SORT_V2", ""),
                object : TypeToken<MutableList<TrendItemData?>>() {}.type
            )
            // Stored data that parses to null or to an empty list falls back to four items with
            // types 0 to 3, all in mode 2.
            if (datas.isNullOrEmpty()) {
                datas = ArrayList<TrendItemData?>(4)
                for (i in 0 until 4) {
                    val item = TrendItemData()
                    item.mode = 2
                    item.type = i
                    datas.add(item)
                }
            }
            // On a reload, each parsed item copies from the currently shown item of the same type.
            // This keeps the series collected so far after a sort edit, while parsed items with no
            // match stay as parsed.
            if (!trendData.getValue().isNullOrEmpty()) {
                datas!!.forEach { data ->
                    val value =
                        trendData.getValue()
                            ?.find { item -> item!!.type == data!!.type }
                    if (value != null) {
                        data!!.copy(value)
                    }
                }
            }
            // Items with isUse false are dropped, so the published list may hold fewer than four
            // items. Later clear and restore steps touch only the kept items.
            var finalDatas: List<TrendItemData?> = datas!!.filter { item -> item!!.isUse }
            // loaded is set before trendData, so observers of loaded see true before the new list
            // arrives.
            this@RidingTrendViewModel.loaded.setValue(true)
            trendData.setValue(ArrayList<TrendItemData?>(finalDatas))
        }
    }

    fun getTrendData(): MutableLiveData<ArrayList<TrendItemData?>?> {
        return this.trendData
    }

    fun getLoaded(): MutableLiveData<Boolean?> {
        return this.loaded
    }
}
