// Stand-in for the customisation holders of the Mapbox Navigation SDK v2 drop-in UI (not served by any registry):
// ViewOptionsCustomization, ViewStyleCustomization, ViewBinderCustomization and the route line options they take,
// with the members under the names the app calls. The stand-in NavigationView uses the binders (map view, speed
// limit slot, action buttons); options and styles are kept and not drawn.
package com.mapbox.navigation.dropin

import android.content.Context
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.navigation.dropin.actionbutton.ActionButtonDescription
import com.mapbox.navigation.dropin.map.MapViewBinder
import com.mapbox.navigation.ui.base.lifecycle.UIBinder
import com.mapbox.navigation.ui.maps.puck.LocationPuckOptions

/** Route line look; b, f and c of the builder set its three switches, a builds. */
class MapboxRouteLineOptions private constructor(val flags: Map<Char, Boolean>) {
    fun q(context: Context): Builder = Builder(flags.toMutableMap())

    class Builder internal constructor(private val flags: MutableMap<Char, Boolean>) {
        fun b(value: Boolean): Builder = apply { flags['b'] = value }
        fun c(value: Boolean): Builder = apply { flags['c'] = value }
        fun f(value: Boolean): Builder = apply { flags['f'] = value }
        fun a(): MapboxRouteLineOptions = MapboxRouteLineOptions(flags.toMap())
    }

    internal companion object {
        fun defaults() = MapboxRouteLineOptions(emptyMap())
    }
}

class ViewOptionsCustomization {
    /** Whether a long press on the map picks a destination. */
    var mapLongClickIntercept: Boolean = true
        private set
    var routeLineOptions: MapboxRouteLineOptions? = null
        private set

    fun B(enabled: Boolean) {
        mapLongClickIntercept = enabled
    }

    fun C(options: MapboxRouteLineOptions) {
        routeLineOptions = options
    }

    companion object B {
        /** The default route line options. */
        fun c(context: Context): MapboxRouteLineOptions = MapboxRouteLineOptions.defaults()
    }
}

class ViewStyleCustomization {
    /** Button styles by slot (audio, camera mode, recenter, start, end, route preview). */
    val buttonStyles = mutableMapOf<String, Int>()
    var destinationMarker: PointAnnotationOptions? = null
        private set
    var locationPuckOptions: LocationPuckOptions? = null
        private set

    fun x(style: Int) { buttonStyles["audio"] = style }
    fun y(style: Int) { buttonStyles["cameraMode"] = style }
    fun C(style: Int) { buttonStyles["recenter"] = style }
    fun E(style: Int) { buttonStyles["start"] = style }
    fun A(style: Int) { buttonStyles["end"] = style }
    fun D(style: Int) { buttonStyles["routePreview"] = style }

    fun z(options: PointAnnotationOptions) {
        destinationMarker = options
    }

    fun B(options: LocationPuckOptions) {
        locationPuckOptions = options
    }
}

class ViewBinderCustomization {
    var mapViewBinder: MapViewBinder? = null
    var speedLimitBinder: UIBinder? = null
        private set
    var customActionButtons: List<ActionButtonDescription> = emptyList()
        private set

    fun C(binder: UIBinder) {
        speedLimitBinder = binder
    }

    fun A(buttons: List<ActionButtonDescription>) {
        customActionButtons = buttons
    }
}
