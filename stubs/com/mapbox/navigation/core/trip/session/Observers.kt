// Stand-in for com.mapbox.navigation.core.trip.session (LocationObserver, LocationMatcherResult,
// RouteProgressObserver) of the Mapbox Navigation SDK v2 (not served by any registry).
package com.mapbox.navigation.core.trip.session

import android.location.Location
import com.mapbox.navigation.base.trip.model.RouteProgress

/** The trip session's location: here the raw location as it came (no map matching). */
class LocationMatcherResult(val enhancedLocation: Location)

interface LocationObserver {
    fun onNewRawLocation(rawLocation: Location)

    fun onNewLocationMatcherResult(locationMatcherResult: LocationMatcherResult)
}

fun interface RouteProgressObserver {
    fun onRouteProgressChanged(routeProgress: RouteProgress)
}
