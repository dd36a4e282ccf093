// Stand-in for com.mapbox.navigation.dropin.map (MapViewObserver, MapViewBinder) of the Mapbox Navigation SDK v2
// drop-in UI (not served by any registry). l() of the binder is a flag the app answers; the stand-in view does not
// read it.
package com.mapbox.navigation.dropin.map

import android.content.Context
import com.mapbox.maps.MapView

abstract class MapViewObserver {
    open fun onAttached(mapView: MapView) {}

    open fun onDetached(mapView: MapView) {}
}

abstract class MapViewBinder {
    abstract fun getMapView(context: Context): MapView

    open fun l(): Boolean = false
}
