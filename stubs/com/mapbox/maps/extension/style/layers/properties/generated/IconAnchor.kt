// Stand-in for com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor of the Mapbox Maps SDK v10
// (not served by any registry).
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor { CENTER, LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
