// Stand-in for com.mapbox.maps.plugin.LocationPuck / LocationPuck2D of the Mapbox Maps SDK v10 (not served by any
// registry): the images of the user's position marker; nothing is drawn.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

sealed class LocationPuck

data class LocationPuck2D(
    val topImage: Drawable? = null,
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null,
) : LocationPuck()
