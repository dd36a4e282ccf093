/*
 * Implements LocationListener with empty bodies for all four callbacks, letting subclasses
 * override only onLocationChanged or whichever they need.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

/**
 * 系统定位的监听，provider 的状态回调默认什么都不做
 */
open class BaseLocationListener : LocationListener {
    override fun onLocationChanged(location: Location) {
    }

    /**
     * Still declared by the interface, so it must be overridden even though it does nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }
}
