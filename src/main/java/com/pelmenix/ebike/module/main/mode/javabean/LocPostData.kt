package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils

/**
 * The phone's last known position (and the selected bike's BLE address), sent with the weather and
 * bike-info requests. Empty strings when no fix is known yet.
 */
data class LocPostData(
    var lat: String = "",
    var lng: String = "",
    var bleMac: String = "",
) {
    companion object {
        /** The phone's last location. */
        fun create(): LocPostData {
            val loc = LocationUtils.lastLatLng
            return LocPostData(loc?.latitude?.toString() ?: "", loc?.longitude?.toString() ?: "")
        }

        /** The phone's last location with the BLE MAC of the bike it talks to. */
        fun createBle(bleMac: String?): LocPostData = create().apply { this.bleMac = bleMac ?: "" }
    }
}
