/*
 * Gives both AMap location callbacks empty bodies, so a subclass overrides only the one it needs.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap

/**
 * 高德定位与高德地图定位点的监听，两个回调默认什么都不做
 */
open class BaseAMapLocationListener : AMapLocationListener, AMap.OnMyLocationChangeListener {
    override fun onLocationChanged(loc: AMapLocation) {
    }

    override fun onMyLocationChange(loc: Location) {
    }
}
