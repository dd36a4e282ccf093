// Stand-in for com.mapbox.maps.plugin.gestures (OnMoveListener, addOnMoveListener) of the Mapbox
// Maps SDK v10 (not served by any registry). The listeners are kept on the map; no gestures reach them.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapboxMap

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

fun MapboxMap.addOnMoveListener(listener: OnMoveListener) {
    moveListeners.add(listener)
}
