// Stand-in for com.mapbox.navigation.base.trip.model (RouteProgress, RouteLegProgress, RouteStepProgress) of the
// Mapbox Navigation SDK v2 (not served by any registry): where the rider is on the active route.
package com.mapbox.navigation.base.trip.model

import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.navigation.base.route.NavigationRoute

class RouteStepProgress(val step: LegStep?, val distanceRemaining: Float, val distanceTraveled: Float)

class RouteLegProgress(val legIndex: Int, val currentStepProgress: RouteStepProgress?, val upcomingStep: LegStep?)

class RouteProgress(
    val navigationRoute: NavigationRoute,
    val currentLegProgress: RouteLegProgress?,
    /** Metres left to the route's end. */
    val distanceRemaining: Float,
)
