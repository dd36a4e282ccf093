// Stand-in for com.mapbox.maps.plugin.compass (CompassPlugin, MapView.compass) of the Mapbox Maps SDK v10 (not
// served by any registry): the compass switch; nothing is drawn.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin {
    var enabled: Boolean = true
}

val MapView.compass: CompassPlugin
    get() = getPlugin<CompassPlugin>("MAPBOX_COMPASS_PLUGIN_ID")!!
