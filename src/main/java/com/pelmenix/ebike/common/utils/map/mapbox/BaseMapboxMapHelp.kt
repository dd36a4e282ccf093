/*
 * Base for Mapbox map helpers built on AbsMapView: map and view come from lazy holders, which must
 * be assigned before either is read, and the MapView is destroyed after the base class's own
 * destroy. The setup in onMapDestroy applies the base zoom and requests a MOVE_ONE location when
 * resumed and again at the start of each drag. The my-location flag is kept only in this class.
 */
package com.pelmenix.ebike.common.utils.map.mapbox

import android.content.Context
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.pelmenix.ebike.common.utils.map.AbsMapView
import com.pelmenix.ebike.common.utils.map.MapLocationType
import kotlin.Lazy

abstract class BaseMapboxMapHelp protected constructor(context: Context) : AbsMapView(context) {
    private lateinit var mapLazy: Lazy<MapboxMap>
    override val map: MapboxMap
        get() = mapLazy.value
    private lateinit var viewLazy: Lazy<MapView>
    override val view: MapView
        get() = viewLazy.value
    private var locationEnabled3: Boolean = false

    fun initMapSettings() {
    }

    override fun onMapDestroy() {
        initMapSettings()
        map.setCamera(CameraOptions.Builder().zoom(zoom.toDouble()).build())
        if (isResumed()) {
            startLocation(MapLocationType.MOVE_ONE)
        }
        // Every call registers one more listener, so running this setup twice doubles the location
        // requests made on each drag.
        map.addOnMoveListener(object : OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                startLocation(MapLocationType.MOVE_ONE)
            }

            override fun onMove(detector: MoveGestureDetector): Boolean {
                // Returning false leaves the move unconsumed, so the map still pans.
                return false
            }

            override fun onMoveEnd(detector: MoveGestureDetector) {
            }

        })
    }

    override fun isMyLocationEnabled2(): Boolean = locationEnabled3

    override fun onDestroy() {
        super.onDestroy()
        view.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setMyLocationEnabled2(enabled: Boolean) {
        locationEnabled3 = enabled
        // Turning the flag off also clears the location type; turning it on only records the flag.
        if (!enabled) {
            clearLocationType()
        }
    }
}
