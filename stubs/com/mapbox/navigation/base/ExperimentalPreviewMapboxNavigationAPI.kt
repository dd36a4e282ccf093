// Stand-in for com.mapbox.navigation.base.ExperimentalPreviewMapboxNavigationAPI of the Mapbox Navigation SDK v2
// (not served by any registry).
package com.mapbox.navigation.base

@RequiresOptIn
annotation class ExperimentalPreviewMapboxNavigationAPI
