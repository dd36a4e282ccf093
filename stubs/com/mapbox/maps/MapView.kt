// Stand-in for com.mapbox.maps.MapView of the Mapbox Maps SDK v10 (not served by any registry).
// A plain view that holds one MapboxMap and the logo, attribution, compass and location plugins; it draws nothing.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.attribution.AttributionViewPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.logo.LogoViewPlugin

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val mapboxMap = MapboxMap()
    private var destroyed = false

    /** The options the view was made with (resource options with the access token). */
    var mapInitOptions: MapInitOptions? = null
        private set

    constructor(context: Context, mapInitOptions: MapInitOptions) : this(context) {
        this.mapInitOptions = mapInitOptions
    }

    internal val plugins: Map<String, Any> = mapOf(
        "MAPBOX_LOGO_PLUGIN_ID" to LogoViewPlugin(),
        "MAPBOX_ATTRIBUTION_PLUGIN_ID" to AttributionViewPlugin(),
        "MAPBOX_COMPASS_PLUGIN_ID" to CompassPlugin(),
        "MAPBOX_LOCATION_COMPONENT_PLUGIN_ID" to LocationComponentPlugin(),
    )

    /** The plugin under that id, or null when the view has none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getPlugin(id: String): T? = plugins[id] as? T

    /** The map of this view; null once the view is destroyed. */
    fun getMapboxMap(): MapboxMap? = if (destroyed) null else mapboxMap

    fun onDestroy() {
        destroyed = true
    }
}
