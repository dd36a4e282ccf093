/*
 * Supplies the MapView for the Mapbox drop-in navigation UI, built with the access token from
 * SdkKeyManage and with the compass hidden.
 */
package com.pelmenix.ebike.module.main.widget.mapbox

import android.content.Context
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.navigation.dropin.map.MapViewBinder
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage

class MyMapboxMapViewBinder: MapViewBinder() {
    /**
     * Constant true, returned by l().
     */
    private val reuseMapView: Boolean = true

    /**
     * Creates a new MapView on each call, with resource options taken from the default
     * ResourceOptionsManager for this context and token.
     */
    override fun getMapView(context: Context): MapView {
        return MapView(
            context = context,
            mapInitOptions = MapInitOptions(
                context,
                resourceOptions = ResourceOptionsManager.getDefault(context, SdkKeyManage.getToken()).resourceOptions
            )
        ).apply {
            compass.enabled = false
        }
    }

    override fun l(): Boolean {
        return reuseMapView
    }
}
