// Stand-in for com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions of the Mapbox Maps SDK v10
// (not served by any registry): the icon and anchor of a point marker; nothing is drawn.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

class PointAnnotationOptions {
    var iconImage: Bitmap? = null
        private set
    var iconAnchor: IconAnchor? = null
        private set

    fun withIconImage(bitmap: Bitmap): PointAnnotationOptions = apply { iconImage = bitmap }

    fun withIconAnchor(anchor: IconAnchor): PointAnnotationOptions = apply { iconAnchor = anchor }
}
