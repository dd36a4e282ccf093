package com.pelmenix.ebike.common.utils.map

import java.io.Serializable

/**
 * Zero defaults stand for missing data. Check the matching has* flag before trusting altitude or
 * accuracy. Speed has no flag, so 0 cannot be told apart from standing still.
 */
data class MyLocation(
    var time: Long = 0,
    var latitude: Double = 0.0,
    /**
     * The longitude, in degrees.
     */
    val longitude: Double = 0.0,
    var provider: String = "",
    /**
     * The altitude if available, in meters above the WGS 84 reference
     * ellipsoid.
     *
     *
     * If this location does not have an altitude then 0.0 is used.
     */
    val altitude: Double = 0.0,
    /**
     * True if this location has an altitude.
     */
    val hasAltitude: Boolean = false,
    /**
     * The speed if it is available, in meters/second over ground.
     *
     *
     * If this location does not have a speed then 0.0 is used.
     */
    val speed: Float = 0f,
    /**
     * The estimated horizontal accuracy of this location, radial, in meters.
     */
    val accuracy: Float = 0f,
    /**
     * True if this location has an accuracy.
     */
    val hasAccuracy: Boolean = false,

    /**
     * True if this location has a vertical accuracy.
     */
    val hasVerticalAccuracy: Boolean = false,

    /**
     * True if this location has a speed accuracy.
     */
    val hasSpeedAccuracy: Boolean = false,

    /**
     * True if this location has a bearing accuracy.
     */
    val hasBearingAccuracy: Boolean = false,

    /**
     * This is the bearing, in degrees. Bearing is the horizontal direction of
     * travel of this device. It is not related to the orientation of the
     * device or the mobile phone.
     * 用于描述当前的行进方向 比如说GPS的航向 或者是 磁场的南北方向
     *
     * If this location does not have a bearing then 0.0 is used.
     */
    val bearing: Float = 0f,


    /**
     * The expected bearing accuracy of this location, in degrees.
     */
    val bearingAccuracyDegrees: Float = 0f,

    val speedAccuracyMetersPerSecond: Float = 0f,
    val verticalAccuracyMeters: Float = 0f,
    var gpsStatus: MyGspStatus? = null
) : Serializable {
    /**
     * A fresh MyLatLng is built on every read. Changing it never writes back here, and later
     * changes to latitude show up on the next read.
     */
    val latlng: MyLatLng
        get() = MyLatLng(latitude, longitude)

}
