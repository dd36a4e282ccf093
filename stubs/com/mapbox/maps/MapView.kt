// Stand-in for com.mapbox.maps.MapView of the Mapbox Maps SDK v10 (not served by any registry).
// A plain view that holds one MapboxMap; it draws nothing.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val mapboxMap = MapboxMap()
    private var destroyed = false

    /** The map of this view; null once the view is destroyed. */
    fun getMapboxMap(): MapboxMap? = if (destroyed) null else mapboxMap

    fun onDestroy() {
        destroyed = true
    }
}
