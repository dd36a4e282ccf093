// Stand-in for com.mapbox.maps.plugin.locationcomponent (LocationProvider, LocationConsumer, the location
// plugin and MapView.location) of the Mapbox Maps SDK v10 (not served by any registry). The plugin keeps the
// provider it is given and the last point that provider reported.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

interface LocationConsumer {
    fun onLocationUpdated(vararg location: Point)
}

interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)

    fun unRegisterLocationConsumer(locationConsumer: LocationConsumer)
}

class LocationComponentPlugin : LocationConsumer {
    private var provider: LocationProvider? = null

    /** The last point the provider reported. */
    var lastPoint: Point? = null
        private set

    fun setLocationProvider(locationProvider: LocationProvider) {
        provider?.unRegisterLocationConsumer(this)
        provider = locationProvider
        locationProvider.registerLocationConsumer(this)
    }

    override fun onLocationUpdated(vararg location: Point) {
        location.lastOrNull()?.let { lastPoint = it }
    }
}

val MapView.location: LocationComponentPlugin
    get() = getPlugin<LocationComponentPlugin>("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID")!!
