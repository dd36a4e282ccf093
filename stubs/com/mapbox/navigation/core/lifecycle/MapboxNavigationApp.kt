// Stand-in for com.mapbox.navigation.core.lifecycle (MapboxNavigationApp, MapboxNavigationObserver) of the Mapbox
// Navigation SDK v2 (not served by any registry), with the app's short names: h = isSetup, k = setup,
// c = attach. One MapboxNavigation lives while any attached lifecycle owner is not destroyed; once an activity is
// attached, every activity created later is attached too (before its onCreate), so the navigation follows the app.
package com.mapbox.navigation.core.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.core.MapboxNavigation

interface MapboxNavigationObserver {
    fun onAttached(mapboxNavigation: MapboxNavigation)

    fun onDetached(mapboxNavigation: MapboxNavigation)
}

object MapboxNavigationApp {
    private var optionsProvider: (() -> NavigationOptions)? = null
    private val owners = mutableSetOf<LifecycleOwner>()
    private var navigation: MapboxNavigation? = null
    private var followsActivities = false

    fun h(): Boolean = optionsProvider != null

    fun k(provider: () -> NavigationOptions): MapboxNavigationApp = apply { optionsProvider = provider }

    fun c(owner: LifecycleOwner): MapboxNavigationApp = apply {
        if (owner is Activity && !followsActivities) {
            followsActivities = true
            owner.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                    (activity as? LifecycleOwner)?.let { c(it) }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED || !owners.add(owner)) return@apply
        if (navigation == null) {
            navigation = optionsProvider?.invoke()?.let { MapboxNavigation(it) }
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owners.remove(owner)
                if (owners.isEmpty()) {
                    navigation?.onDestroy()
                    navigation = null
                }
            }
        })
    }

    fun current(): MapboxNavigation? = navigation
}
