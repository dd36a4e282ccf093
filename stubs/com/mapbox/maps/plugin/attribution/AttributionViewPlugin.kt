// Stand-in for com.mapbox.maps.plugin.attribution.AttributionViewPlugin of the Mapbox Maps SDK v10 (not served
// by any registry): the map's attribution switch; nothing is drawn.
package com.mapbox.maps.plugin.attribution

class AttributionViewPlugin {
    var enabled: Boolean = true
}
