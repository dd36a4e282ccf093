/*
 * Wraps a screen projection from either the AMap SDK or the Google Maps SDK. The visible region is
 * built by passing both SDKs' visible regions, or null for whichever is absent, into one
 * MyVisibleRegion. The caller gets null when that region fails its own isValid check. Equality and
 * hashing compare the two wrapped objects.
 */
package com.pelmenix.ebike.common.utils.map

import com.amap.api.maps.Projection
import com.google.android.gms.maps.Projection as GoogleProjection

/**
 * @param googleObj Google 的地图对象
 */
class MyProjection(
    private val aMapObj: Projection? = null,
    private val googleObj: GoogleProjection? = null
) {


    /**
     * Returns the raw Google projection, which is null when this wrapper was built from AMap only.
     */
    fun getGoogleProjection() = googleObj


    /**
     * 获取投影下的可视区域，无效时返回 null
     */
    fun getVisibleRegion(): MyVisibleRegion? {
        val region = MyVisibleRegion(aMapObj?.visibleRegion, googleObj?.visibleRegion)
        // Callers must handle null here rather than receiving an invalid region.
        return if (!region.isValid()) null else region
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyProjection) return false

        if (aMapObj != other.aMapObj) return false
        if (googleObj != other.googleObj) return false
        return true
    }

    override fun hashCode(): Int {
        var result = aMapObj?.hashCode() ?: 0
        result = 31 * result + (googleObj?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyProjection(aMapObj=$aMapObj, googleObj=$googleObj)"
    }
}
