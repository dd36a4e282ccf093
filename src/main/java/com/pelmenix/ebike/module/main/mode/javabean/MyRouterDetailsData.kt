package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.dateFormatSeconds
import android.graphics.Bitmap
import android.text.SpannableStringBuilder

import com.welranor.utils.other.coroutines.f
import com.welranor.utils.ui.resources.ColorUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.zxing.helper.QRCodeHelper
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.ble.utils.extend.convertForUnit
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.MyLocation
import com.pelmenix.ebike.module.main.R

import kotlinx.coroutines.withContext

/**
 * Metrics are kept as preformatted strings, and every field defaults to empty or null.
 */
internal data class MyRouterDetailsData(
    /**
     * 时间
     */
    var localizedDate: String = "",
    var headerFirst: String = "",
    var headerSecond: String = "",
    /**
     * 踏频
     */
    var avgCandence: String = "",
    /**
     * 平均速度
     */
    var avgSpeed: String = "",
    /**
     * 消耗热量
     */
    var calorie: String = "",
    /**
     * 最大踏频
     */
    var maxCandence: String = "",
    /**
     * 最大心率
     */
    var maxHeartRate: String = "",
    /**
     * 平均心率
     */
    var avgHeartRate: String = "",
    /**
     * 最大速度
     */
    var maxSpeed: String = "",

    /**
     * gps点位
     */
    var routes: List<Route>? = null,

    var speeds: List<Float>? = null,
    var candences: List<Int>? = null,

    /**
     * /海拔
     */
    var elevations: List<Int>? = null,

    /**
     * /心率
     */
    var heartRates: List<Int>? = null,

    /**
     * 心率区间
     */
    var heartRateZones: MutableList<HeartRateZones>? = null,

    /**
     * 总里程
     */
    var tripMileage: String="",
    /**
     * 总时间
     */
    var tripTime: Int = 0,
    /**
     * 二维码地址
     */
    var qrCodeUrl: String = "",
    /**
     * 爬升
     */
    var totalElevation: String = "",
) {
    /**
     * Rebuilt on every read, and null when routes is null.
     */
    val gpsPoints: List<MyLatLng>?
        get() = routes?.map { it.toLatLng() }
    /**
     * Holds one colour per route point, in the same order as gpsPoints. It is empty rather than
     * null when routes is null.
     */
    val colors: List<Int>
        get() = routes?.map { it.color } ?: emptyList()


    /**
     * Rebuilt on every read, so resource strings and unit labels follow the current settings. List
     * order is display order. Speeds go through convertForUnit with the getUnitH2 label, while
     * calorie and cadence are shown as stored.
     */
    val dataList: List<MyRouterDetailsDataList> get() = listOf(
        MyRouterDetailsDataList(
            ResUtils.getString(R.string.ui_page_ebike_details_trip_time),
            tripTime.dateFormatSeconds(),
            ""
        ),

        MyRouterDetailsDataList(ResUtils.getString(R.string.ui_page_ebike_details_calorie), calorie, "KCAL"),

        MyRouterDetailsDataList(
            ResUtils.getString(R.string.ui_page_ebike_details_avg_speed),
            avgSpeed.convertForUnit(),
            getUnitH2()
        ),
        MyRouterDetailsDataList(
            ResUtils.getString(R.string.ui_page_ebike_details_avg_cadence),
            avgCandence,
            "RPM"
        ),

        MyRouterDetailsDataList(
            ResUtils.getString(R.string.ui_page_ebike_details_max_speed),
            maxSpeed.convertForUnit(),
            getUnitH2()
        ),

        MyRouterDetailsDataList(
            ResUtils.getString(R.string.ui_page_ebike_details_max_cadence),
            maxCandence,
            "RPM"
        )
    )


    fun hasHrm(): Boolean {
        // A null list and an empty list both count as having no heart-rate data.
        return heartRates != null && heartRates!!.isNotEmpty()
    }

    /**
     * The QR encoding runs inside withContext(f()), not on the caller's context.
     */
    suspend fun qrBitmap(): Bitmap? = withContext(f()) {
        // The result is nullable, so callers must handle a missing bitmap.
        return@withContext QRCodeHelper.b(
            qrCodeUrl,
            100,
            ResUtils.getColor(R.color.icon_def_color),
            0,
            null
        )
    }


    // 辅助函数
    fun speedUI(): SpannableStringBuilder =
        SpannableUtils.getBuilder(tripMileage.convertForUnit()).setBold().relativeSize(.9f)
            .append("  ${getUnit2()}").relativeSize(0.46f).setForegroundColor(R.color.gray_92).create()

    /**
     * 路程对象
     */
    data class Route(
        /**
         * 速度
         */
        var bikeSpeed: Float = 0f,
        /**
         * 时间
         */
        var time: Long = 0L,
        /**
         * 纬度
         */
        var gpsLatitude: Double = 0.0,
        /**
         * 经度
         */
        var gpsLongitude: Double = 0.0,

        var picture:String=""


    ) {
        fun toLatLng(): MyLatLng = MyLatLng(gpsLatitude,gpsLongitude)
        fun toMyLocation(): MyLocation = MyLocation(
            time,
            gpsLatitude,
            gpsLongitude
        )
        val color: Int
            get() {
                val startColor: Int = ResUtils.getColor(R.color.color_FF7C02)
                val endColor: Int = ResUtils.getColor(R.color.color_4CD964)
                // Speed is mapped to a blend fraction of bikeSpeed / 30, so 0 gives the start
                // colour and 15 gives the halfway colour (0.5).
                return ColorUtils.interpolateColor(startColor, endColor, bikeSpeed / 30f)
            }
    }

    /**
     * 心率区间
     */
    data class HeartRateZones(
        val percent: Int,
        val totalTime: Int
    ) {
        // 辅助函数
        val fomatTime: String get() = "%02d’%02d”".format(totalTime / 60, totalTime % 60)
    }
}
