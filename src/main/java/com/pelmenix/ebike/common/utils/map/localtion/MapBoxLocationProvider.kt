/*
 * Feeds the map's location component from the mock location rather than a device source. Consumers
 * live in a copy-on-write set, so the set can change while it is being iterated. One coroutine
 * sends the current mock point to all of them every 2000 ms, and it is cancelled once the last
 * consumer unregisters.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import com.welranor.utils.other.coroutines.taskLaunch
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import com.mapbox.navigation.utils.internal.toPoint
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class MapBoxLocationProvider : LocationProvider {

    private val consumers = CopyOnWriteArraySet<LocationConsumer>()
    private var job: Job? = null
    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        consumers.add(locationConsumer)
        // Only one polling job runs at a time. Registering a consumer restarts the job, which
        // delivers updates to every registered consumer.
        job?.cancel()
        job = null
        // 每2秒把模拟位置推送给定位消费者
        job = taskLaunch {
            while (true) {
                // Ticks without a mock location send nothing but keep looping, so a location set
                // later is picked up on a following tick.
                MockLocationUtils.getMockLocation()?.let {
                    val point = it.toPoint()
                    consumers.forEach { consumer -> consumer.onLocationUpdated(point) }
                }
                delay(2000)
            }
        }
    }

    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        consumers.remove(locationConsumer)
        if (consumers.isEmpty()) {
            job?.cancel()
            job = null
        }
    }
}
