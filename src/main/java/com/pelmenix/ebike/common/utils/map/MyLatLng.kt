/*
 * Holds one coordinate pair, checks whether it is set, measures the distance to another point
 * through MapConvert, and formats the pair as text in either order.
 */
package com.pelmenix.ebike.common.utils.map

import java.io.Serializable

data class MyLatLng(
    var latitude: Double,
    var longitude: Double,
) :
    Serializable {
    /**
     * 是否正确
     */
    fun check(): Boolean {
        // Returns false only when both values are exactly 0.0, so (0, 0) counts as unset; (0.0,
        // 12.5) passes.
        return latitude != 0.0 || longitude != 0.0
    }

    fun distance(latLng: MyLatLng): Float {
        return MapConvert.distance(this, latLng)
    }

    /**
     * 格式：x y
     */
    fun toFormat(split: String = " "): String {
        // Longitude comes first here, the reverse of toFormat2.
        return "$longitude$split$latitude"
    }

    /**
     * 格式：y x
     */
    fun toFormat2(split: String = " "): String {
        return "$latitude$split$longitude"
    }
}
