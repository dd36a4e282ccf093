/*
 * Extends a statistic entry with the sampled series behind one live trend chart. The getters
 * derive the latest value, average, maximum, line colours and Y-axis labels from datas, datas2 and
 * the inherited type. The super constructor is called with its defaults, so mode starts as 1, and
 * inherited icon and name read the riding statistics table until mode is changed.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

class TrendItemData : TongjiSordData() {
    // 数据比如[0,2,4,62,63,64,65,0]
    var datas: List<Float> = mutableListOf()

    var datas2: List<Float> = mutableListOf()

    // 最新数据
    val rt: Int get() {
        // Truncates toward zero, so a last sample of 63.7 reads as 63, and an empty list gives 0.
        // mp computes the same value from datas.
        return datas.lastOrNull()?.toInt() ?: 0
    }

    val hp: Int get() {
        return datas2.lastOrNull()?.toInt() ?: 0
    }

    //骑行数据
    val mp: Int get() {
        return datas.lastOrNull()?.toInt() ?: 0
    }

    // 均值
    suspend fun getAvg(): Float {
        return withContextIO {
            // The empty check matters because average() of an empty list returns NaN.
            if (datas.isEmpty()) 0f else datas.average().toFloat()
        }
    }

    suspend fun getMax(): Float {
        return withContextIO {
            datas.maxOrNull() ?: 0f
        }
    }

    fun copy(itemData: TrendItemData) {
        // Shares the other item's list references instead of copying elements. Mode, type and
        // isUse are left unchanged.
        datas = itemData.datas
        datas2 = itemData.datas2
    }

    val mainColor: Int get() {
        return ResUtils.getColor(
            when (type) {
                0 -> R.color.color_4CD964
                1 -> R.color.color_FF9500
                2 -> R.color.color_FFCC00
                3 -> R.color.color_DD2526
                else -> R.color.color_4CD964
            }
        )
    }

    val mainColor2: Int get() {
        return ResUtils.getColor(
            when (type) {
                0 -> R.color.color_4CD964
                1 -> R.color.color_FF9500
                // Type 2 is the only case where this differs from mainColor.
                2 -> R.color.blue
                3 -> R.color.color_DD2526
                else -> R.color.color_4CD964
            }
        )
    }
    //Y 坐标值
    val yLevel: List<Int> get() {
        return when (type) {
            0 -> (0..50).filter { it % 10 == 0 }
            1 -> (0..120).filter { it % 20 == 0 }
            2 -> (0..100).filter { it % 20 == 0 }
            // 30 is not a multiple of 20, so heart rate labels run 180, 160, down to 40 after
            // reversing. Type 0 gives 50, 40, down to 0.
            3 -> (30..180).filter { it % 20 == 0 }
            else -> (0..100).filter { it % 20 == 0 }
        }.reversed()
    }
}
