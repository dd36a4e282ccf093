// Stand-in for com.mapbox.maps.MapboxMap of the Mapbox Maps SDK v10 (not served by any registry).
// Keeps the camera it is given and the move listeners; there is no renderer behind it.
package com.mapbox.maps

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMoveListener

class MapboxMap {
    private var center: Point? = null
    private var zoom: Double = 0.0
    internal val moveListeners = mutableListOf<OnMoveListener>()

    /** The camera as last set: center and zoom. */
    val cameraState: CameraState
        get() = CameraState(center, zoom)

    /** Applies the options that are set; unset ones keep the current value. */
    fun setCamera(options: CameraOptions) {
        options.center?.let { center = it }
        options.zoom?.let { zoom = it }
    }
}

class CameraState(val center: Point?, val zoom: Double)
