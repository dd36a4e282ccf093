// Stand-in for com.mapbox.maps.plugin.logo.LogoViewPlugin of the Mapbox Maps SDK v10 (not served by any
// registry): the map's logo switch; no logo is drawn.
package com.mapbox.maps.plugin.logo

class LogoViewPlugin {
    var enabled: Boolean = true
}
