// Stand-in for com.mapbox.navigation.ui.base.lifecycle (UIBinder, UIComponent) of the Mapbox Navigation SDK v2
// (not served by any registry): a binder fills a slot of the drop-in view and returns the component that follows
// the navigation's lifecycle.
package com.mapbox.navigation.ui.base.lifecycle

import android.view.ViewGroup
import com.mapbox.navigation.core.MapboxNavigation
import com.mapbox.navigation.core.lifecycle.MapboxNavigationObserver

fun interface UIBinder {
    fun bind(viewGroup: ViewGroup): MapboxNavigationObserver
}

open class UIComponent : MapboxNavigationObserver {
    override fun onAttached(mapboxNavigation: MapboxNavigation) {}

    override fun onDetached(mapboxNavigation: MapboxNavigation) {}
}
