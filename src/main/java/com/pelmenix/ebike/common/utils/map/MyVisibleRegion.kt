/*
 * Wraps an AMap or a Google visible region behind one type. latLngBounds converts whichever region
 * has bounds into MyLatLngBounds, checking AMap first. isValid follows the same order and returns
 * false when neither region has bounds.
 */
package com.pelmenix.ebike.common.utils.map

import com.amap.api.maps.model.VisibleRegion
import com.google.android.gms.maps.model.VisibleRegion as GoogleVisibleRegion

/**
 * The visible region of whichever map is in use; AMap wins when both are given.
 */
class MyVisibleRegion(
    private val aMapObj: VisibleRegion? = null,
    private val googleObj: GoogleVisibleRegion? = null
) {

    /**
     * 可视区域的边界
     */
    val latLngBounds: MyLatLngBounds?
        get() = when {
            aMapObj?.latLngBounds != null -> MyLatLngBounds(aMapObj = aMapObj.latLngBounds)
            googleObj?.latLngBounds != null -> MyLatLngBounds(googleObj = googleObj.latLngBounds)
            else -> null
        }

    /**
     * 区域有效：有边界，且不是一个点（地图未布局时投影给出全零的区域）
     */
    fun isValid(): Boolean {
        val aBounds = aMapObj?.latLngBounds
        // Once AMap bounds exist, only they are judged and the Google region is not consulted.
        if (aBounds != null) return aBounds.southwest != aBounds.northeast
        val gBounds = googleObj?.latLngBounds
        if (gBounds != null) return gBounds.southwest != gBounds.northeast
        return false
    }
}
