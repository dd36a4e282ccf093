/*
 * Builds and refreshes the list of riding statistics cards. getDefaultData loads the saved card
 * order and selection from storage, repairs it to eight types, keeps the enabled items with
 * placeholder values and publishes them. getRidingData and getBleData then overwrite values in
 * those same item objects and repost the list. Types 0, 1 and 7 come from RidingManage, types 2 to
 * 4 from BleMsgGet, and types 5 and 6 from RidingManage.restoreData. onInit ties these refreshes
 * to the sort-change event, the bike poll, the stop status and the restore signal.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.other.f
import com.welranor.utils.other.store.StoreUtils
import com.google.gson.reflect.TypeToken
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.module.main.mode.javabean.StatisticsItemData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.RidingStatus

/**
 * 骑行统计的ViewModel
 */
class RidingStatisticsViewModel : BaseViewModel() {
    val statisticsLiveData = MutableLiveData<ArrayList<StatisticsItemData>?>()
    var isLoadedData = true;

    override fun onInit() {
        super.onInit()
        initData()
    }

    private fun initData() {
        getDefaultData()
        //排序变了
        EventBus.get("RIDING_EDIT_SORT_CHANG").observeX(requireLifecycleOwner()) {
            getDefaultData()
        }
        // While riding, this poll refreshes through getRidingData, which also calls
        // getBleData. When idle it refreshes through getBleData alone.
        BleLiveData.bike.looperLiveData.observeResume(requireLifecycleOwner()) {
            if (!RidingManage.instance.isStarted) {
                getBleData()
            } else {
                getRidingData()
            }
        }
        //运行状态变了
        RidingManage.instance.statusLiveData.observeXCreate(requireLifecycleOwner()) {
            // Refreshing on STOP publishes the final ride totals once the ride has ended, because
            // the poll then refreshes only through getBleData.
            if (it == RidingStatus.STOP) {
                getRidingData()
            }
        }
        RidingManage.instance.restoreLiveData.observeResume(requireLifecycleOwner()) {
            getRidingData()
        }
    }

    /**
     * 加载默认数据
     */
    fun getDefaultData() = launch {
        val defaultString = StoreUtils.getString("RIDING_STATISTICS_SORT", "", "default")
        // When parsing yields null, eight items of mode 1 with types 0 to 7 are built instead.
        val defaultList = GsonHelper.gson().fromJson<ArrayList<StatisticsItemData>>(
            defaultString,
            object : TypeToken<ArrayList<StatisticsItemData>>() {}.type
        ) ?: let {
            ArrayList<StatisticsItemData>(8).apply {
                for (i in 0 until 8) {
                    add(StatisticsItemData().apply {
                        mode = 1
                        type = i
                    })
                }
            }
        }
        // Each missing type i is inserted at index i. For example, stored types 0, 1, 3 become 0,
        // 1, 2, 3, and then types 4 to 7 are appended. The repaired list is then saved back to
        // storage.
        if (defaultList.size != 8) {
            // 补齐缺少的类型
            for (i in 0 until 8) {
                defaultList.firstOrNull { it.type == i } ?: StatisticsItemData().apply {
                    mode = 1
                    type = i
                }.also {
                    defaultList.add(i, it)
                }
            }
            StoreUtils.putString(
                "RIDING_STATISTICS_SORT",
                GsonHelper.gson().toJson(defaultList),
                "default"
            )
        }
        val publishList = ArrayList(defaultList.filter { it.isUse })
        isLoadedData = true
        publishList.forEach {
            // Each placeholder matches its type's display format: zeros in hours:minutes:seconds
            // form for type 1, a bare integer for type 4, and one decimal for the others.
            if (it.value.isEmpty()) {
                when (it.type) {
                    0, 2, 3, 5, 6, 7 ->
                        it.value = "0.0"
                    1 ->
                        it.value = "00:00:00"
                    4 ->
                        it.value = "0"
                }
            }
        }
        statisticsLiveData.value = publishList
        getRidingData()
    }

    /**
     * 获取骑行的状态数据
     */
    private fun getRidingData() = launch {
        withContextIO {
            // Requires the list already published by getDefaultData. A type that is not enabled
            // has no item in the list and is skipped.
            statisticsLiveData.value!!.firstOrNull { it.type == 0 }?.apply {
                value = RidingManage.instance.odoSize.toUnitValue().f()
            }
            statisticsLiveData.value?.firstOrNull { it.type == 1 }?.apply {
                value = RidingManage.instance.formattedTime
            }
            statisticsLiveData.value?.firstOrNull { it.type == 7 }?.apply {
                value = RidingManage.instance.avgSpeed.toUnitValue().f()
            }
            // Posting the same list instance tells observers that its items changed in place.
            statisticsLiveData.postValue(statisticsLiveData.value)
            getBleData()
        }
    }

    /**
     * 蓝牙连接下来获取的数据
     */
    private fun getBleData() = launch {
        withContextIO {
            statisticsLiveData.value!!.firstOrNull { it.type == 2 }?.apply {
                // A missing or NaN reading falls back to 0 before unit conversion, so NaN is not
                // formatted.
                value = (BleMsgGet.speed()?.takeUnless { it.isNaN() } ?: 0f).toUnitValue().f()
            }
            statisticsLiveData.value!!.firstOrNull { it.type == 3 }?.apply {
                value = (BleMsgGet.odo()?.takeUnless { it.isNaN() } ?: 0f).toUnitValue().f()
            }
            statisticsLiveData.value!!.firstOrNull { it.type == 4 }?.apply {
                value = (BleMsgGet.cadenceRpm() ?: 0).toString()
            }
            statisticsLiveData.value!!.firstOrNull { it.type == 5 }?.apply {
                value = RidingManage.instance.restoreData.cadence.f()
            }
            statisticsLiveData.value!!.firstOrNull { it.type == 6 }?.apply {
                value = RidingManage.instance.restoreData.climbingHeight.f()
            }

            statisticsLiveData.postValue(statisticsLiveData.value)
        }
    }
}
