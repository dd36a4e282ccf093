/*
 * Wraps one rectangular bounds object from either the AMap SDK or the Google Maps SDK so callers
 * can test points and get a radius without knowing which SDK is active. Each method checks the
 * AMap object first and falls back to the Google one, so an instance holding both always answers
 * from AMap. Points are converted into the matching SDK's LatLng type before the test, and the
 * corners are converted back to MyLatLng before measuring. An instance with neither object reports
 * no point inside and a radius of 0.
 */
package com.pelmenix.ebike.common.utils.map

import com.amap.api.maps.model.LatLngBounds
import com.google.android.gms.maps.model.LatLngBounds as GoogleLatLngBounds
import com.pelmenix.ebike.common.utils.map.gao.toAMapLatLng
import com.pelmenix.ebike.common.utils.map.gao.toMyLatLngFromAMap
import com.pelmenix.ebike.common.utils.map.google.toGoogleLatLng
import com.pelmenix.ebike.common.utils.map.google.toRawMyLatLng

class MyLatLngBounds(
    private val aMapObj: LatLngBounds? = null,
    private val googleObj: GoogleLatLngBounds? = null
) {

    /**
     * 判断指定的经纬度是否在矩形区域内。
     *
     * @param gps
     */
    fun containsLocation(gps: MyLatLng): Boolean {
        // When neither SDK object is present, no point is ever reported as inside.
        return when {
            aMapObj != null -> {
                aMapObj.contains(gps.toAMapLatLng())
            }

            googleObj != null -> {
                googleObj.contains(gps.toGoogleLatLng())
            }
            else -> return false
        }
    }


    /**
     * The radius is half the diagonal between the southwest and northeast corners, as measured by
     * MapConvert.distance; a diagonal of 1000 gives 500. With neither SDK object it is 0f.
     */
    fun getRadius(): Float {
        return when {
            aMapObj != null -> {
                val southwest = aMapObj.southwest.toMyLatLngFromAMap()
                val northeast = aMapObj.northeast.toMyLatLngFromAMap()
                MapConvert.distance(southwest, northeast) / 2
            }

            googleObj != null -> {
                val southwest = googleObj.southwest.toRawMyLatLng()
                val northeast = googleObj.northeast.toRawMyLatLng()
                MapConvert.distance(southwest, northeast) / 2
            }

            else -> return 0f
        }
    }

    /**
     * Two wrappers are equal only when both wrapped objects are equal; a null in one wrapper
     * matches only a null in the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyLatLngBounds) return false

        if (aMapObj != other.aMapObj) return false
        if (googleObj != other.googleObj) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both wrapped objects' hashes with the usual factor of 31, counting a missing
        // object as 0, so equal wrappers hash the same.
        var result = aMapObj?.hashCode() ?: 0
        result = 31 * result + (googleObj?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyLatLngBounds(aMapObj=$aMapObj, googleObj=$googleObj)"
    }


}
