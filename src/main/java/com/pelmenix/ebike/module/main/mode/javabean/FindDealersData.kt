package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatDecimal
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.pelmenix.ebike.common.utils.map.MyLatLng
import java.io.Serializable

/**
 * A dealer as the find-dealers page lists it and marks it on the map.
 */
data class FindDealersData(
    var dealersId: String = "",
    var dealersName: String = "",
    var address: String = "",
    var contactNumber: String = "",
    var picture: String = "",
    /** 1 when the user keeps the dealer as a favourite. */
    var favoriteFlag: Int = 0,
    /** 0 store, 1 agent, 2 service centre: the index into the page's marker icons. */
    var type: Int = 0,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    /** Metres from the point the list was asked for. */
    var distance: Float = 0f,
) : Serializable {
    val gpsLatlng: MyLatLng
        get() = MyLatLng(lat, lng)

    fun type0() = type

    /** The distance in the user's unit, one decimal. */
    fun distanceUi(): String = "${(distance / 1000f).toUnitValue().formatDecimal(1)} ${getUnit2()}"
}
