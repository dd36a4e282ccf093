// Stand-in for com.mapbox.navigation.core.MapboxNavigation of the Mapbox Navigation SDK v2 (not served by any
// registry). Its route service computes a plain route from the given points (straight legs, their length, one
// cue per leg); its trip session takes locations from the options' engine or the platform LocationManager and,
// during active guidance, reports the progress along the route (replayed along the legs when replay is on).
package com.mapbox.navigation.core

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.RouteOptions
import com.mapbox.api.directions.v5.models.StepManeuver
import com.mapbox.geojson.Point
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.route.NavigationRouterCallback
import com.mapbox.navigation.base.route.RouterFailure
import com.mapbox.navigation.base.route.RouterOrigin
import com.mapbox.navigation.base.trip.model.RouteLegProgress
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.navigation.base.trip.model.RouteStepProgress
import com.mapbox.navigation.core.trip.session.LocationMatcherResult
import com.mapbox.navigation.core.trip.session.LocationObserver
import com.mapbox.navigation.core.trip.session.RouteProgressObserver
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

@SuppressLint("MissingPermission")
class MapboxNavigation internal constructor(val navigationOptions: NavigationOptions) {
    private val handler = Handler(Looper.getMainLooper())
    private val locationObservers = CopyOnWriteArraySet<LocationObserver>()
    private val progressObservers = CopyOnWriteArraySet<RouteProgressObserver>()
    private var requestId = 0L
    private var lastLocation: Location? = null
    private var replayIndex = 0

    /** The routes set for preview or guidance, primary first. */
    var routes: List<NavigationRoute> = emptyList()
        private set

    var isActiveGuidance = false
        private set

    /** Told once when the rider reaches the end of the active route. */
    internal var onArrival: (() -> Unit)? = null

    private val engineCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult) {
            result.lastLocation?.let { onLocation(it) }
        }

        override fun onFailure(exception: Exception) {}
    }
    private val platformListener = LocationListener { onLocation(it) }

    /**
     * Location updates begin as soon as this stub is built, whereas the SDK's MapboxNavigation
     * sends locations to its observers only after startTripSession is called.
     */
    init {
        val engine = navigationOptions.locationEngine
        if (engine != null) {
            engine.getLastLocation(engineCallback)
            engine.requestLocationUpdates(LocationEngineRequest(1000L), engineCallback, Looper.getMainLooper())
        } else {
            val manager = navigationOptions.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            runCatching {
                manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { onLocation(it) }
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, platformListener, Looper.getMainLooper())
            }
        }
    }

    fun registerLocationObserver(observer: LocationObserver) {
        locationObservers.add(observer)
        lastLocation?.let { location ->
            observer.onNewRawLocation(location)
            observer.onNewLocationMatcherResult(LocationMatcherResult(location))
        }
    }

    fun unregisterLocationObserver(observer: LocationObserver) {
        locationObservers.remove(observer)
    }

    fun registerRouteProgressObserver(observer: RouteProgressObserver) {
        progressObservers.add(observer)
    }

    fun unregisterRouteProgressObserver(observer: RouteProgressObserver) {
        progressObservers.remove(observer)
    }

    /** Computes the route through the options' coordinates and answers on the main thread; returns the request id. */
    fun requestRoutes(routeOptions: RouteOptions, callback: NavigationRouterCallback): Long {
        val id = ++requestId
        val points = routeOptions.coordinates()
        // This stub makes no network request and builds the route locally from straight legs
        // between the coordinates, while the SDK asks the Directions API or its onboard router;
        // the answer is still posted, so it comes on a later turn of the main thread.
        handler.post {
            if (points.size < 2) {
                callback.onFailure(listOf(RouterFailure("A route needs an origin and a destination")), routeOptions)
            } else {
                callback.onRoutesReady(listOf(buildRoute(routeOptions, points)), RouterOrigin.Offboard)
            }
        }
        return id
    }

    fun setNavigationRoutes(routes: List<NavigationRoute>) {
        this.routes = routes
        if (routes.isEmpty()) isActiveGuidance = false
    }

    /** Starts guidance on the primary route; with [replay], the trip session drives along it, a leg's tenth a second. */
    fun startActiveGuidance(replay: Boolean) {
        val route = routes.firstOrNull() ?: return
        isActiveGuidance = true
        replayIndex = 0
        if (replay) {
            handler.post(object : Runnable {
                override fun run() {
                    if (!isActiveGuidance || routes.firstOrNull() !== route) return
                    onLocation(replayLocation(route, replayIndex++))
                    handler.postDelayed(this, 1000L)
                }
            })
        } else {
            lastLocation?.let { reportProgress(route, it) }
        }
    }

    fun stopActiveGuidance() {
        isActiveGuidance = false
        routes = emptyList()
    }

    internal fun onDestroy() {
        isActiveGuidance = false
        handler.removeCallbacksAndMessages(null)
        navigationOptions.locationEngine?.removeLocationUpdates(engineCallback)
        val manager = navigationOptions.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager.removeUpdates(platformListener)
    }

    private fun onLocation(location: Location) {
        lastLocation = location
        locationObservers.forEach {
            it.onNewRawLocation(location)
            it.onNewLocationMatcherResult(LocationMatcherResult(location))
        }
        val route = routes.firstOrNull()
        if (isActiveGuidance && route != null) reportProgress(route, location)
    }

    /**
     * Progress here is the great-circle distance from the raw location to the current leg's end
     * point, not the distance along the route geometry from a map-matched location as the SDK
     * reports it.
     */
    private fun reportProgress(route: NavigationRoute, location: Location) {
        val here = Point.fromLngLat(location.longitude, location.latitude)
        // The leg being ridden: the first whose end is still ahead (further than its start from here).
        var leg = route.legs.indices.firstOrNull { distance(here, route.points[it + 1]) > ARRIVED_METRES } ?: route.legs.lastIndex
        val legLength = route.legs[leg].first().distance()
        val remaining = distance(here, route.points[leg + 1]).toFloat()
        val afterLeg = (leg + 1 until route.legs.size).sumOf { route.legs[it].first().distance() }
        val stepProgress = RouteStepProgress(route.legs[leg].first(), remaining, (legLength - remaining).coerceAtLeast(0.0).toFloat())
        val progress = RouteProgress(route, RouteLegProgress(leg, stepProgress, route.legs[leg].last()), (remaining + afterLeg).toFloat())
        progressObservers.forEach { it.onRouteProgressChanged(progress) }
        if (leg == route.legs.lastIndex && remaining <= ARRIVED_METRES) {
            isActiveGuidance = false
            onArrival?.invoke()
        }
    }

    private fun replayLocation(route: NavigationRoute, index: Int): Location {
        val leg = (index / REPLAY_STEPS).coerceAtMost(route.legs.lastIndex)
        val fraction = if (index / REPLAY_STEPS > route.legs.lastIndex) 1.0 else (index % REPLAY_STEPS + 1).toDouble() / REPLAY_STEPS
        val from = route.points[leg]
        val to = route.points[leg + 1]
        return Location("replay").apply {
            latitude = from.latitude() + (to.latitude() - from.latitude()) * fraction
            longitude = from.longitude() + (to.longitude() - from.longitude()) * fraction
            time = System.currentTimeMillis()
        }
    }

    private fun buildRoute(routeOptions: RouteOptions, points: List<Point>): NavigationRoute {
        val speed = when (routeOptions.profile()) {
            "walking" -> 1.4
            "cycling" -> 4.2
            else -> 11.0
        }
        val legs = points.zipWithNext { from, to ->
            val length = distance(from, to)
            listOf(
                step(length, length / speed, "depart", "straight", from),
                step(0.0, 0.0, "arrive", null, to),
            )
        }
        val length = legs.sumOf { it.first().distance() }
        return NavigationRoute(routeOptions, points, legs, length, length / speed)
    }

    /**
     * Each step gets mode cycling and right-hand driving whatever the profile, and a maneuver with
     * only a type, a modifier and a location, while the SDK takes all of these from the Directions
     * response.
     */
    private fun step(length: Double, duration: Double, type: String, modifier: String?, at: Point): LegStep =
        LegStep.builder()
            .distance(length)
            .duration(duration)
            .weight(duration)
            .mode("cycling")
            .drivingSide("right")
            .maneuver(
                StepManeuver.builder()
                    .rawLocation(doubleArrayOf(at.longitude(), at.latitude()))
                    .type(type)
                    .modifier(modifier)
                    .build()
            )
            .build()

    private companion object {
        const val ARRIVED_METRES = 10.0
        const val REPLAY_STEPS = 10

        /** Great-circle distance in metres. */
        fun distance(a: Point, b: Point): Double {
            val dLat = Math.toRadians(b.latitude() - a.latitude())
            val dLng = Math.toRadians(b.longitude() - a.longitude())
            val h = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(a.latitude())) * cos(Math.toRadians(b.latitude())) * sin(dLng / 2) * sin(dLng / 2)
            return 6371000.0 * 2 * atan2(sqrt(h), sqrt(1 - h))
        }
    }
}
