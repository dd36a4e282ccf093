package com.pelmenix.ebike.module.main.mode.javabean

import android.location.Location
import com.pelmenix.ebike.common.utils.map.MyLatLng

/**
 * One GPS fix kept for a ride: position, accuracy (m), speed (m/s), altitude (m) and fix time (ms).
 */
data class RidingMyLocation(
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var accuracy: Float = 0f,
    var speed: Float = 0f,
    var altitude: Double = 0.0,
    var time: Long = 0L,
) {
    fun myLatlng(): MyLatLng = MyLatLng(lat, lng)

    /** The fix's speed in km/h. */
    fun getSpeedKm(): Float = speed * 3.6f

    companion object {
        fun create(location: Location): RidingMyLocation = RidingMyLocation(
            location.latitude, location.longitude, location.accuracy, location.speed, location.altitude,
            location.time
        )
    }
}
