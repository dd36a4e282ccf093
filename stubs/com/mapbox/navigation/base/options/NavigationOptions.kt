// Stand-in for com.mapbox.navigation.base.options.NavigationOptions of the Mapbox Navigation SDK v2 (not served by
// any registry), with the builder's members under the names the app calls: a = access token, d = location
// engine, c = debug logging, b = build.
package com.mapbox.navigation.base.options

import android.content.Context
import com.mapbox.android.core.location.LocationEngine

class NavigationOptions private constructor(
    val applicationContext: Context,
    val accessToken: String?,
    /** Where the trip session takes its locations from; null: the platform's LocationManager. */
    val locationEngine: LocationEngine?,
    val isDebugLoggingEnabled: Boolean,
) {
    class Builder(private val applicationContext: Context) {
        private var accessToken: String? = null
        private var locationEngine: LocationEngine? = null
        private var debug = false

        fun a(accessToken: String?): Builder = apply { this.accessToken = accessToken }

        fun d(locationEngine: LocationEngine): Builder = apply { this.locationEngine = locationEngine }

        fun c(isDebugLoggingEnabled: Boolean): Builder = apply { debug = isDebugLoggingEnabled }

        fun b(): NavigationOptions = NavigationOptions(applicationContext, accessToken, locationEngine, debug)
    }
}
