// Stand-in for com.mapbox.android.core.location (LocationEngine and its callback types) of the
// Mapbox core library that the Navigation SDK v2 takes its locations from (not served by any registry).
package com.mapbox.android.core.location

import android.location.Location
import android.os.Looper

class LocationEngineResult private constructor(val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()

    companion object {
        @JvmStatic
        fun create(location: Location?): LocationEngineResult = LocationEngineResult(listOfNotNull(location))
    }
}

interface LocationEngineCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(exception: Exception)
}

class LocationEngineRequest(val interval: Long)

interface LocationEngine {
    fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>)

    fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?,
    )

    fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>)
}
