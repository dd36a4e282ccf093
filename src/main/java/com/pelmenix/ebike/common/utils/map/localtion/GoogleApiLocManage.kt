/*
 * Gets locations through Google's fused provider. start stops any earlier request and builds a
 * LocationRequest from priority, isOnce and updateTimeMs. It then registers a callback on the main
 * looper that hands each fix to AndroidLocManage.MyLocationListener, and a one-shot request ends
 * itself after its first fix. stop clears the running flag and removes the registered callback.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.welranor.utils.AppUtils

/**
 * Google 定位服务（fused location），系统定位注册失败时的后备
 */
class GoogleApiLocManage(
    override val isBack: Boolean = false,
    override val isOnce: Boolean = true,
    override val priority: LocPriority = LocPriority.GPS,
    override val updateTimeMs: Long? = null,
    override val isGnssStatus: Boolean = false,
    callback: ((Location) -> Unit)? = null,
) : AbsLocManage() {

    /**
     * The listener built in start captures this value, so changing callback later affects only the
     * next start.
     */
    override var callback: ((Location) -> Unit)? = callback

    private val client: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(AppUtils.getApp())
    }

    private var locationCallback: LocationCallback? = null

    @SuppressLint("MissingPermission")
    override fun start(statusCall: ((success: Boolean) -> Unit)?): ILocManage {
        super.start(statusCall)
        // Stopping first means a second start replaces the earlier request instead of adding
        // another one.
        stop()
        // Fixes go through the same handling as the system provider: stored in LocationUtils,
        // posted on LOCATION_SUCCESS, then passed to the callback.
        val listener = AndroidLocManage.MyLocationListener(null, callback)
        val request = LocationRequest.create().apply {
            priority = when (this@GoogleApiLocManage.priority) {
                LocPriority.NETWORK -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                else -> LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            // A one-shot request uses interval 0 and a single update. A continuous one uses
            // updateTimeMs, or 2000 ms when it is null, giving a fix about every two seconds.
            interval = if (isOnce) 0 else updateTimeMs ?: 2000L
            if (isOnce) numUpdates = 1
        }
        val call = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult?) {
                // A result without a last location is ignored, and a one-shot request keeps
                // waiting.
                val location = result?.lastLocation ?: return
                listener.handleLocation(location, false)
                if (isOnce) {
                    stop()
                    oneRemoveListener()
                }
            }
        }
        // If registration throws, for example a SecurityException without permission, false is
        // reported and isStarted stays false from the earlier stop.
        return try {
            client.requestLocationUpdates(request, call, Looper.getMainLooper())
            locationCallback = call
            isStarted = true
            statusCall?.invoke(true)
            this
        } catch (e: Throwable) {
            e.printStackTrace()
            statusCall?.invoke(false)
            this
        }
    }

    override fun stop() {
        super.stop()
        locationCallback?.let { client.removeLocationUpdates(it) }
        locationCallback = null
    }
}
