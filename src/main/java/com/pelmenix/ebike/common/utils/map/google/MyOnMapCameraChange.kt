/*
 * Forwards Google Maps camera events to the listener lists held by BaseGoogleMapHelp, wrapping
 * each camera state in a MyCameraPosition. registerListeners must run once before any event
 * arrives; onCameraMoveStarted then records whether the move came from a gesture, and the flag is
 * stamped on every later move and idle position until the next move starts.
 */
package com.pelmenix.ebike.common.utils.map.google

import com.google.android.gms.maps.GoogleMap
import com.pelmenix.ebike.common.utils.map.MyCameraPosition

class MyOnMapCameraChange(private val help: BaseGoogleMapHelp) :
    GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {
    /**
     * Guards against attaching the same listeners twice; it never resets, so later calls have no
     * effect.
     */
    private var listenersRegistered = false
    fun registerListeners() {
        if (!listenersRegistered) {
            listenersRegistered = true
            help.map.setOnCameraMoveStartedListener(this)
            help.map.setOnCameraMoveListener(this)
            help.map.setOnCameraIdleListener(this)
        }
    }

    /**
     * true ，表示手势移动
     * false，表示程序移动
     */
    private var gestureMove = false
    /**
     * Runs once the camera settles and notifies cameraChangeListeners with the final target, zoom,
     * tilt and bearing.
     */
    override fun onCameraIdle() {
        val cameraPosition = help.map.cameraPosition
        val position = MyCameraPosition(
            cameraPosition.target.toMyLatLng(),
            cameraPosition.zoom,
            cameraPosition.tilt,
            cameraPosition.bearing
        ).apply {
            // Carries the flag set by the most recent onCameraMoveStarted, so a settle after a pan
            // is marked as a user touch.
            this.isUserTouch = gestureMove
        }
        for (changeListener in help.cameraChangeListeners) {
            changeListener(position)
        }
    }

    /**
     * Fires repeatedly during motion and goes only to cameraMoveListeners, separate from the idle
     * listeners.
     */
    override fun onCameraMove() {
        val cameraPosition = help.map.cameraPosition
        val position = MyCameraPosition(
            cameraPosition.target.toMyLatLng(),
            cameraPosition.zoom,
            cameraPosition.tilt,
            cameraPosition.bearing
        ).apply {
            this.isUserTouch = gestureMove
        }
        for (changeListener in help.cameraMoveListeners) {
            changeListener(position)
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Any reason other than a gesture, such as an animation started by code, leaves the flag
        // false.
        gestureMove = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
    }

}
