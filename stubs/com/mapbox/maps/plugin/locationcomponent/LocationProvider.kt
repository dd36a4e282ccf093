// Stand-in for com.mapbox.maps.plugin.locationcomponent.LocationProvider and LocationConsumer of
// the Mapbox Maps SDK v10 (not served by any registry).
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point

interface LocationConsumer {
    fun onLocationUpdated(vararg location: Point)
}

interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)

    fun unRegisterLocationConsumer(locationConsumer: LocationConsumer)
}
