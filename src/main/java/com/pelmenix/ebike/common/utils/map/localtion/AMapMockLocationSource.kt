/*
 * Serves as the AMap location source while mocking. activate starts a coroutine loop that, every
 * second, passes MockLocationUtils' mock location to the listener the map supplied, when a mock
 * location exists. deactivate cancels the loop and drops the listener.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.welranor.utils.other.coroutines.taskLaunchMain
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 高德地图的模拟定位源：每秒把 MockLocationUtils 的模拟位置推给地图的定位点
 */
class AMapMockLocationSource(private val map: AMap) : LocationSource {
    private var listener: LocationSource.OnLocationChangedListener? = null
    private var job: Job? = null

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        this.listener = listener
        // Cancelling any earlier loop means a repeated activate never leaves two loops pushing
        // fixes.
        job?.cancel()
        job = taskLaunchMain {
            while (true) {
                MockLocationUtils.getMockLocation()?.let { mock ->
                    // A copy, so the map never holds the saved mock object itself.
                    this@AMapMockLocationSource.listener?.onLocationChanged(Location(mock))
                }
                delay(1000)
            }
        }
    }

    override fun deactivate() {
        job?.cancel()
        job = null
        listener = null
    }
}
