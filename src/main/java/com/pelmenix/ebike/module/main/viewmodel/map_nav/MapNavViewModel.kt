/*
 * Holds the start and end points for cycling navigation. The end point comes from FLAG_DATA in
 * parseIntent. The start point comes from the navigation SDK's location updates, which are
 * observed between onCreate and onDestroy. The first update after both points are known sets
 * routeData to an empty string as a one-time signal.
 */
package com.pelmenix.ebike.module.main.viewmodel.map_nav

import android.content.Intent
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.welranor.core.mvvm.BaseViewModel
import com.mapbox.geojson.Point
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.trip.session.LocationMatcherResult
import com.mapbox.navigation.core.trip.session.LocationObserver
import com.mapbox.navigation.utils.internal.toPoint
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils

/**
 * The cycling navigation page's points: the destination from FLAG_DATA and the rider's position from the
 * navigation's location updates; [routeData] emits once both are known.
 */
class MapNavViewModel : BaseViewModel() {
    var startPoint: Point? = null
        private set
    var endPoint: Point? = null
        private set
    val routeData = MutableLiveData<String>()

    private val locationObserver = object : LocationObserver {
        override fun onNewLocationMatcherResult(locationMatcherResult: LocationMatcherResult) {
            // After routeData is set, later fixes are ignored, so the start point stays at the
            // position used for the route.
            if (routeData.value != null) return
            // A mock location, when one is set, takes precedence over the matched location.
            val location = MockLocationUtils.getMockLocation() ?: locationMatcherResult.enhancedLocation
            startPoint = location.toPoint()
            if (endPoint != null) routeData.value = ""
        }

        override fun onNewRawLocation(rawLocation: Location) {
        }
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        (intent.getSerializableExtra("FLAG_DATA") as? MyLatLng)?.let {
            endPoint = Point.fromLngLat(it.longitude, it.latitude)
        }
        if (endPoint == null) {
            // Without a valid MyLatLng destination, the page closes.
            finish()
        }
    }

    override fun onCreate() {
        super.onCreate()
        MapboxNavigationApp.current()?.registerLocationObserver(locationObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        MapboxNavigationApp.current()?.unregisterLocationObserver(locationObserver)
    }
}
