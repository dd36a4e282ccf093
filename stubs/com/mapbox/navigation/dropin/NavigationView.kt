// Stand-in for com.mapbox.navigation.dropin.NavigationView of the Mapbox Navigation SDK v2 drop-in UI (not served
// by any registry). A plain view, no map drawing: it holds the map view its binder makes, the speed-limit slot,
// the action buttons, a start-navigation button (in "startNavigationContainer", shown in route preview) and an
// end button (in "tripProgressLayout", shown during guidance), and moves between free drive, route preview,
// active guidance and arrival, telling its listeners. Its api (a = route replay on/off, b = preview these
// routes) drives the attached MapboxNavigation.
package com.mapbox.navigation.dropin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.mapbox.bindgen.Expected
import com.mapbox.maps.MapView
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver
import com.mapbox.navigation.dropin.map.MapViewObserver
import com.mapbox.navigation.dropin.navigationview.NavigationViewListener

class NavigationViewApiError(val message: String?)

class NavigationViewApi internal constructor(private val view: NavigationView) {
    var isReplayEnabled = false
        private set

    fun a(enabled: Boolean) {
        isReplayEnabled = enabled
    }

    fun b(routes: List<NavigationRoute>): Expected<NavigationViewApiError, Unit> {
        val navigation = MapboxNavigationApp.current()
            ?: return Expected.failure(NavigationViewApiError("MapboxNavigation is not attached"))
        if (routes.isEmpty()) return Expected.failure(NavigationViewApiError("No routes to preview"))
        navigation.setNavigationRoutes(routes)
        view.moveTo(NavigationView.State.ROUTE_PREVIEW)
        return Expected.success(Unit)
    }

    fun startActiveGuidance() {
        val navigation = MapboxNavigationApp.current() ?: return
        if (navigation.routes.isEmpty()) return
        navigation.onArrival = { view.moveTo(NavigationView.State.ARRIVAL) }
        view.moveTo(NavigationView.State.ACTIVE_GUIDANCE)
        navigation.startActiveGuidance(isReplayEnabled)
    }

    fun startFreeDrive() {
        MapboxNavigationApp.current()?.stopActiveGuidance()
        view.moveTo(NavigationView.State.FREE_DRIVE)
    }
}

/**
 * This stub draws no map content, route line, maneuver banner or camera, and it keeps view options
 * and styles without reading them, unlike the SDK's drop-in NavigationView, which renders all of
 * these.
 */
class NavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class State { FREE_DRIVE, ROUTE_PREVIEW, ACTIVE_GUIDANCE, ARRIVAL }

    val api = NavigationViewApi(this)
    private val viewOptions = ViewOptionsCustomization()
    private val viewStyles = ViewStyleCustomization()
    private val viewBinders = ViewBinderCustomization()
    private val listeners = mutableListOf<NavigationViewListener>()
    private val mapObservers = mutableListOf<MapViewObserver>()
    private var speedLimitComponent: MapboxNavigationObserver? = null

    var state: State? = null
        private set
    var mapView: MapView? = null
        private set

    private val content = ConstraintLayout(context)
    private val mapContainer = FrameLayout(context)
    private val speedLimitSlot = FrameLayout(context)
    private val actionButtons = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val tripProgressLayout = FrameLayout(context).apply { id = idOf("tripProgressLayout") }
    private val startNavigationContainer = FrameLayout(context).apply { id = idOf("startNavigationContainer") }

    init {
        (context as? LifecycleOwner)?.let { MapboxNavigationApp.c(it) }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content.addView(mapContainer, ConstraintLayout.LayoutParams(0, 0).apply { fill() })
        content.addView(speedLimitSlot, ConstraintLayout.LayoutParams(WRAP, WRAP).apply {
            startToStart = PARENT; topToTop = PARENT
        })
        content.addView(actionButtons, ConstraintLayout.LayoutParams(WRAP, WRAP).apply {
            endToEnd = PARENT; topToTop = PARENT
        })
        content.addView(tripProgressLayout, ConstraintLayout.LayoutParams(0, WRAP).apply {
            startToStart = PARENT; endToEnd = PARENT; bottomToBottom = PARENT
        })
        content.addView(startNavigationContainer, ConstraintLayout.LayoutParams(WRAP, WRAP).apply {
            endToEnd = PARENT; bottomToBottom = PARENT
        })
        tripProgressLayout.addView(Button(context).apply {
            text = "End"
            setOnClickListener { api.startFreeDrive() }
        })
        startNavigationContainer.addView(Button(context).apply {
            text = "Start"
            setOnClickListener { api.startActiveGuidance() }
        })
        showFor(State.FREE_DRIVE)
    }

    fun customizeViewOptions(action: ViewOptionsCustomization.() -> Unit) = viewOptions.action()

    fun customizeViewStyles(action: ViewStyleCustomization.() -> Unit) = viewStyles.action()

    fun customizeViewBinders(action: ViewBinderCustomization.() -> Unit) {
        viewBinders.action()
        actionButtons.removeAllViews()
        // Every custom button is added to the column in list order and its position is ignored,
        // unlike the SDK, which places START buttons before its own buttons and END buttons after
        // them.
        viewBinders.customActionButtons.forEach { button ->
            (button.view.parent as? ViewGroup)?.removeView(button.view)
            actionButtons.addView(button.view)
        }
    }

    fun addListener(listener: NavigationViewListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: NavigationViewListener) {
        listeners.remove(listener)
    }

    fun registerMapObserver(observer: MapViewObserver) {
        mapObservers.add(observer)
        mapView?.let { observer.onAttached(it) }
    }

    fun unregisterMapObserver(observer: MapViewObserver) {
        if (mapObservers.remove(observer)) mapView?.let { observer.onDetached(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mapView == null) {
            val map = viewBinders.mapViewBinder?.getMapView(context) ?: MapView(context)
            mapView = map
            mapContainer.addView(map, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            mapObservers.toList().forEach { it.onAttached(map) }
        }
        val navigation = MapboxNavigationApp.current()
        if (speedLimitComponent == null && navigation != null) {
            speedLimitComponent = viewBinders.speedLimitBinder?.bind(speedLimitSlot)?.also { it.onAttached(navigation) }
        }
        if (state == null) moveTo(State.FREE_DRIVE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MapboxNavigationApp.current()?.let { speedLimitComponent?.onDetached(it) }
        speedLimitComponent = null
    }

    internal fun moveTo(newState: State) {
        state = newState
        showFor(newState)
        listeners.toList().forEach {
            when (newState) {
                State.FREE_DRIVE -> it.onFreeDrive()
                State.ROUTE_PREVIEW -> it.onRoutePreview()
                State.ACTIVE_GUIDANCE -> it.onActiveNavigation()
                State.ARRIVAL -> it.onArrival()
            }
        }
    }

    private fun showFor(state: State) {
        startNavigationContainer.visibility = if (state == State.ROUTE_PREVIEW) View.VISIBLE else View.GONE
        tripProgressLayout.visibility = if (state == State.ACTIVE_GUIDANCE || state == State.ARRIVAL) View.VISIBLE else View.GONE
    }

    private fun ConstraintLayout.LayoutParams.fill() {
        startToStart = PARENT; endToEnd = PARENT; topToTop = PARENT; bottomToBottom = PARENT
    }

    /** The drop-in's own view ids, looked up by name in the app's resources. */
    private fun idOf(name: String): Int = resources.getIdentifier(name, "id", context.packageName)

    private companion object {
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
        const val PARENT = ConstraintLayout.LayoutParams.PARENT_ID
    }
}
