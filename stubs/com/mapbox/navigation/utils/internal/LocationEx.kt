// Stand-in for com.mapbox.navigation.utils.internal (Location.toPoint) of the Mapbox Navigation
// SDK v2 (not served by any registry).
package com.mapbox.navigation.utils.internal

import android.location.Location
import com.mapbox.geojson.Point

fun Location.toPoint(): Point = Point.fromLngLat(longitude, latitude)
