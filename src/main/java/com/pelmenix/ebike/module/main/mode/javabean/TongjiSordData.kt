/*
 * Describes one statistic entry for the riding screens. Mode picks between two lookup tables: 1
 * selects the riding statistics table, and any other value selects the live trend table. Type then
 * indexes into the chosen table. Each computed property rebuilds its table on every read and uses
 * getOrNull, so a type outside the table yields null for icon and an empty string for danwei and
 * name instead of throwing. Colours and names are fetched through ResUtils on each read.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.module.main.R

/**
 * @param mode 当前模式1骑行统计，2实时趋势
 * @param type 统计的类别，骑行统计：单骑、骑行时间、里程、总里程、踏频、卡路里、海拔、骑行均速
 *              实时趋势：速度、踏频、功率、心率
 * @param isUse 是否使用
 * 代表一条统计
 */
open class TongjiSordData(var mode: Int = 1, var type: Int = 0, var isUse: Boolean = true) {

    val icon: Int? get() {
        return if (mode == 1) {
            // Index 7 (average speed) reuses the trend speed drawable, so mode 1 type 7 and mode 2
            // type 0 show the same icon.
            intArrayOf(
                R.drawable.main_ic_route,
                R.drawable.main_ic_route_time,
                R.drawable.main_ic_route_distance,
                R.drawable.main_ic_route_distance2,
                R.drawable.main_ic_route_candence,
                R.drawable.main_ic_route_calorie,
                R.drawable.main_ic_route_altitude,
                R.drawable.main_ic_trend_speed,
            ).getOrNull(type)
        } else {
            intArrayOf(
                R.drawable.main_ic_trend_speed,
                R.drawable.main_ic_trend_cadence,
                R.drawable.main_ic_trend_power,
                R.drawable.main_ic_trend_heart_rate,
            )
                .getOrNull(type)
        }
    }

    val iconColor: Int? get() {
        return if (mode == 1) {
            // In mode 1 every type, even one outside the table, gets the same primary colour.
            ResUtils.getColor(R.color.colorPrimary)
        } else {
            // Only trend types 0 to 2 have a colour here. Heart rate (3) and anything else give
            // null, whereas mainColor in TrendItemData does map type 3.
            when (type) {
                0 -> R.color.color_4CD964
                1 -> R.color.color_FF9500
                2 -> R.color.color_FFCC00
                else -> null
            }?.let { ResUtils.getColor(it) }
        }
    }

    /**
     * Entries 0, 2 and 3 use getUnit2(), average speed (7) uses getUnitH2(), and an unmatched type
     * ends as an empty string.
     */
    val danwei: String get() {
        return if (mode == 1) {
            arrayOf(
                getUnit2(),
                "HH:MM:SS",
                getUnit2(),
                getUnit2(),
                "RPM",
                "KCal",
                "M",
                getUnitH2(),
            )
                .getOrNull(type)
        } else {
            // In the trend table, speed (0) takes getUnitH2() rather than getUnit2().
            arrayOf(
                getUnitH2(),
                "RPM",
                "W",
                "BPM",
            )
                .getOrNull(type)
        } ?: ""
    }

    val name: String get() {
        if (mode == 1) {
            arrayOf(
                R.string.ui_page_riding_stats_route_trip,
                R.string.ui_page_riding_stats_route_time,
                R.string.ui_page_riding_stats_trip,
                R.string.ui_page_riding_stats_odo,
                R.string.ui_page_riding_stats_cadence,
                R.string.ui_page_riding_stats_calorie,
                R.string.ui_page_riding_stats_altitude,
                R.string.ui_page_riding_stats_avg_speed,
            )
                .getOrNull(type)
        } else {
            arrayOf(
                R.string.ui_page_riding_trend_speed,
                R.string.ui_page_riding_trend_cadence,
                R.string.ui_page_riding_trend_power,
                R.string.ui_page_riding_trend_heart_rate,
            )
                .getOrNull(type)
        }?.let {
            // A found resource id returns its string at once, and a null from ResUtils is also
            // turned into an empty string.
            return ResUtils.getString(it) ?: ""
        }
        // Reached only when getOrNull found no id, for example mode 2 with type 4.
        return ""
    }
}
