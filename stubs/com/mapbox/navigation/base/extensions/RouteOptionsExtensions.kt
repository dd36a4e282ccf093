// Stand-in for com.mapbox.navigation.base.extensions (RouteOptions.Builder defaults) of the Mapbox Navigation SDK
// v2 (not served by any registry). Fills the fields the served RouteOptions (mapbox-sdk-directions-models)
// requires, with the access token of the set-up navigation.
package com.mapbox.navigation.base.extensions

import android.content.Context
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import java.util.Locale

/** The Directions API defaults for navigation with the given profile ("cycling", "walking", "driving"). */
fun RouteOptions.Builder.applyDefaultNavigationOptions(profile: String): RouteOptions.Builder =
    baseUrl("https://api.mapbox.com")
        .user("mapbox")
        .profile(profile)
        .accessToken(MapboxNavigationApp.current()?.navigationOptions?.accessToken.orEmpty())
        .requestUuid("")
        .steps(true)

/** The device's language and its unit system for the spoken and shown cues. */
fun RouteOptions.Builder.applyLanguageAndVoiceUnitOptions(context: Context): RouteOptions.Builder {
    val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
    val imperial = locale.country in setOf("US", "GB", "LR", "MM")
    return language(locale.language).voiceUnits(if (imperial) "imperial" else "metric")
}
