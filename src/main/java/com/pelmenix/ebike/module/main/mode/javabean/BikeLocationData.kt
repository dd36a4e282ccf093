package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.module.main.R
import java.io.Serializable

/**
 * Where a bike is as the location page shows it: its last fix, lock and light state, and the VBox's signals.
 */
data class BikeLocationData(
    var bikeName: String = "",
    var isLock: Boolean = false,
    var isLight: Boolean = false,
    var isVBox: Boolean = false,
    var gpsOnline: Boolean = false,
    var gpsLatitude: Double = 0.0,
    var gpsLongitude: Double = 0.0,
    var gpsTime: String = "",
    /** Where the fix came from: 1 the phone, 2 the VBox. */
    var gpsSource: Int = 0,
    /** Signal and battery levels, 0..4, for the level-list icons. */
    var signal4g: Int = 0,
    var signalGps: Int = 0,
    var battery: Int = 0,
    /** The fix's address, looked up on the phone. */
    var address: String = "",
) : Serializable {
    /** The fix time's colour: the app colour while the GPS is online, grey otherwise. */
    val gpsTimeColorUI: Int
        get() = ResUtils.getColor(if (gpsOnline) R.color.colorPrimary else R.color.gray_92)

    fun gpsLatlng() = MyLatLng(gpsLatitude, gpsLongitude)

    fun addressOrEmpty(): String =
        address.takeIf { it.isNotEmpty() } ?: ResUtils.getString(R.string.ui_page_ebike_unknownlocation)

    fun get4GLevel() = signal4g

    fun getGpsLevel() = signalGps

    fun getBatteryLevel() = battery
}

/** A link that shows the bike's location until it expires. */
data class BikeShareData(var locationUrl: String = "") : Serializable
