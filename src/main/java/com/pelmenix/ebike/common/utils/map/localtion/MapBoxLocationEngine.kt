/*
 * Implements Mapbox's LocationEngine on top of MockLocationUtils rather than a real location
 * source. Each read copies the current mock location into a new Location. A one-shot read reports
 * either success or failure. Each subscribed callback gets its own coroutine loop that keeps
 * pushing copies until it is removed. The jobs map ties each callback to its loop, so subscribing
 * the same callback again, or removing it, cancels the earlier job.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import android.os.Looper
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.welranor.utils.other.coroutines.taskLaunchMain
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Mapbox 导航的模拟定位引擎：返回 MockLocationUtils 的模拟位置（MapBoxLocationProvider 的对应实现）
 */
class MapBoxLocationEngine : LocationEngine {
    /**
     * Keyed by callback, so each callback has at most one running loop.
     */
    private val jobs = mutableMapOf<LocationEngineCallback<LocationEngineResult>, Job>()

    /**
     * Returns a fresh copy on each call, so callers never share or mutate the stored mock
     * location.
     */
    private fun mockLocation(): Location? = MockLocationUtils.getMockLocation()?.let { Location(it) }

    override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
        val location = mockLocation()
        if (location != null) {
            callback.onSuccess(LocationEngineResult.create(location))
        } else {
            callback.onFailure(IllegalStateException("no mock location"))
        }
    }

    /**
     * Pushes the mock location at the request's interval (at least once a second) until removed.
     */
    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?,
    ) {
        // Cancelling the previous job first keeps a resubscribed callback from being fed by two
        // loops at once.
        jobs.remove(callback)?.cancel()
        jobs[callback] = taskLaunchMain {
            while (true) {
                // When there is no mock location, this tick sends nothing; unlike getLastLocation,
                // it does not report a failure.
                mockLocation()?.let { callback.onSuccess(LocationEngineResult.create(it)) }
                // The interval is clamped to 100..1000 ms: an interval of 5000 waits 1000 ms, and
                // 0 waits 100 ms. The looper argument is not used.
                delay(request.interval.coerceIn(100L, 1000L))
            }
        }
    }

    override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
        jobs.remove(callback)?.cancel()
    }
}
