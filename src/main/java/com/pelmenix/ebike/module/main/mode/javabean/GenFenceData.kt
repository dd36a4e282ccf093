package com.pelmenix.ebike.module.main.mode.javabean

import java.io.Serializable

/**
 * A saved geofence: a circle of [radius] metres around [lat]/[lon].
 */
data class GenFenceData(
    var id: String = "",
    var name: String = "",
    var address: String = "",
    var radius: Int = 0,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
) : Serializable {
    /** The list row's second line: the radius and the address of the centre. */
    val contentUI: String
        get() = if (address.isEmpty()) "${radius}m" else "${radius}m · $address"
}
