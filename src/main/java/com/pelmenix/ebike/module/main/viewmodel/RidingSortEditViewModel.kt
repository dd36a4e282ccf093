/*
 * Loads, completes and saves the item order for the riding statistics or trend page. parseIntent
 * picks the kind from FLAG_TYPE, reads the stored list for that kind and appends any missing
 * items. The page edits the list it gets from getSortData, and saveSort writes it back and
 * notifies both pages through the event bus.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.module.main.mode.javabean.StatisticsItemData
import com.pelmenix.ebike.module.main.mode.javabean.TongjiSordData
import com.pelmenix.ebike.module.main.mode.javabean.TrendItemData

/**
 * 骑行统计（FLAG_TYPE 1）或实时趋势（2）的排序编辑：列表的顺序和是否使用保存后通知两个页面
 */
class RidingSortEditViewModel : BaseViewModel() {
    private var type = 1
    private val sortData = MutableLiveData<ArrayList<TongjiSordData>>()

    /**
     * Depends on type, so it must only be read after parseIntent has set type.
     */
    private val storeKey: String
        get() = if (type == 1) "RIDING_STATISTICS_SORT" else "RIDING_TREND_SORT_V2"

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        type = intent.getIntExtra("FLAG_TYPE", 1)
        val json = StoreUtils.getString(storeKey, "", "default")
        // Missing, empty or unparsable JSON yields an empty list, which the loop below then fills
        // with every item.
        val list: ArrayList<TongjiSordData> = ArrayList(
            runCatching {
                if (type == 1) GsonHelper.gson().fromJson<ArrayList<StatisticsItemData>>(
                    json, object : TypeToken<ArrayList<StatisticsItemData>>() {}.type
                ) else GsonHelper.gson().fromJson<ArrayList<TrendItemData>>(
                    json, object : TypeToken<ArrayList<TrendItemData>>() {}.type
                )
            }.getOrNull().orEmpty()
        )
        // 缺少的类型按顺序补在后面：统计 8 种，趋势 4 种
        for (i in 0 until if (type == 1) 8 else 4) {
            // Example: a trend list stored as types 0 and 2 becomes 0, 2, 1, 3.
            if (list.none { it.type == i }) {
                list.add(if (type == 1) StatisticsItemData().apply { mode = 1; this.type = i }
                else TrendItemData().apply { mode = 2; this.type = i })
            }
        }
        sortData.value = list
    }

    fun getType(): Int = type

    fun getSortData(): MutableLiveData<ArrayList<TongjiSordData>> = sortData

    /**
     * 保存当前的顺序和使用状态
     */
    fun saveSort() {
        StoreUtils.putString(storeKey, GsonHelper.gson().toJson(sortData.value.orEmpty()), "default")
        // The posted value tells listeners which kind changed.
        EventBus.get("RIDING_EDIT_SORT_CHANG").post(type)
    }
}
