// Stand-in for com.mapbox.navigation.dropin.navigationview.NavigationViewListener of the Mapbox Navigation SDK v2
// drop-in UI (not served by any registry): the drop-in view's state changes. l() is a further callback the app
// overrides; the stand-in view never calls it.
package com.mapbox.navigation.dropin.navigationview

abstract class NavigationViewListener {
    open fun onFreeDrive() {}

    open fun onRoutePreview() {}

    open fun onActiveNavigation() {}

    open fun onArrival() {}

    open fun l() {}
}
