// Stand-in for com.mapbox.navigation.ui.maps.puck.LocationPuckOptions of the Mapbox Navigation SDK v2 (not served
// by any registry): the position marker per drop-in state. The builder's setters (a, b, d, e, f, g) each set one
// state's puck; c builds. Nothing is drawn.
package com.mapbox.navigation.ui.maps.puck

import android.content.Context
import com.mapbox.maps.plugin.LocationPuck

class LocationPuckOptions private constructor(val pucks: Map<Char, LocationPuck>) {
    class Builder(context: Context) {
        private val pucks = mutableMapOf<Char, LocationPuck>()

        fun a(puck: LocationPuck): Builder = apply { pucks['a'] = puck }
        fun b(puck: LocationPuck): Builder = apply { pucks['b'] = puck }
        fun d(puck: LocationPuck): Builder = apply { pucks['d'] = puck }
        fun e(puck: LocationPuck): Builder = apply { pucks['e'] = puck }
        fun f(puck: LocationPuck): Builder = apply { pucks['f'] = puck }
        fun g(puck: LocationPuck): Builder = apply { pucks['g'] = puck }
        fun c(): LocationPuckOptions = LocationPuckOptions(pucks.toMap())
    }
}
