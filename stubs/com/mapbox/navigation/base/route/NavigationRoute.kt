// Stand-in for com.mapbox.navigation.base.route (NavigationRoute, the router callback and its failure and origin
// types) of the Mapbox Navigation SDK v2 (not served by any registry). A route here is the plain route the
// stand-in MapboxNavigation computes: the given points joined by straight legs, one step and cue per leg.
package com.mapbox.navigation.base.route

import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.geojson.Point

class NavigationRoute(
    val routeOptions: RouteOptions,
    /** The points the route passes, origin first. */
    val points: List<Point>,
    /** Per leg: the depart step over the leg's length, then the arrive step. */
    val legs: List<List<LegStep>>,
    /** Metres. */
    val distance: Double,
    /** Seconds. */
    val duration: Double,
)

sealed class RouterOrigin {
    object Offboard : RouterOrigin()
    object Onboard : RouterOrigin()
}

class RouterFailure(val message: String, val throwable: Throwable? = null)

interface NavigationRouterCallback {
    fun onRoutesReady(routes: List<NavigationRoute>, routerOrigin: RouterOrigin)

    fun onFailure(reasons: List<RouterFailure>, routeOptions: RouteOptions)

    fun onCanceled(routeOptions: RouteOptions, routerOrigin: RouterOrigin)
}
