/*
 * Holds a rider's route summary: header fields, a month list, and a paged list of dated Records,
 * each grouping RidingRecords whose titleUi builds a display line.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.utils.extend.convertForUnit
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.libcore.mode.javabean.HttpPageResult

data class MyRouterData(
    var backPicture: String = "",
    var totalRoutes: String = "",
    var bikeName: String = "",
    var days: String = "",
    var months : MutableList<Month>? = null,
    var ridingRecordPage : RidingPageData? = null
) {

    data class Month(
        var localizedMonth: String = "",
        var simpleDate: String = "",
    )

    /**
     * Groups the riding records that share one localized date, and serves as the item type of
     * RidingPageData's pages.
     */
    data class Record(
        var localizedDate: String = "",
        var ridingRecords : MutableList<RidingRecord>? = null,
    )

    data class RidingPageData(
        val optimizeCountSql: Boolean = true,
        val searchCount: Boolean = true,
        val countId: String = "",
        val maxLimit: String = ""
    ) : HttpPageResult<Record>()

    data class RidingRecord(
        var localizedDate: String = "",
        var isHeader: Boolean = false,//是否为标题
        var ridingId: String = "",
        var rindingDate: String = "",
        var time: String = "",
        var tripMileage: String = "",//骑行里程
        var tripTime: Int = 0,//骑行时间，单位：秒
    ) {
        /**
         * Minutes come from integer division, so tripTime 150 shows "2 min" and anything under 60
         * shows "0 min"; mileage passes through convertForUnit, followed by getUnit2().
         */
        val titleUi: String
            get() = "${tripMileage.convertForUnit()} ${getUnit2()}, ${tripTime/60} min"

    }

}
