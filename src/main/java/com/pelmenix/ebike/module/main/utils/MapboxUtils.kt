/*
 * Sets up Mapbox navigation, keeps the map camera on the user, and turns route maneuvers into
 * numbers. initNavigation does its setup only when MapboxNavigationApp.h() returns false, and
 * passes in a lambda that builds options from the activity's application context.
 * centerMapOnLocation moves the camera to the last known location only when the map has no usable
 * center. getModifierNumber maps a maneuver's modifier, type and driving side onto the indexes in
 * modifierNumbers.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.core.app.ComponentActivity
import com.welranor.utils.AppUtils
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.navigation.base.options.NavigationOptions
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.mapbox.navigation.utils.internal.toPoint
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.map.localtion.MapBoxLocationEngine
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage
import java.util.Locale

object MapboxUtils {
    /**
     * Keys match exactly, case included, so "RIGHT uturn" is reached only through the left-side
     * rewrite in getModifierNumber. Any unknown modifier gives null.
     */
    val modifierNumbers: Map<String, Int> by lazy {
        mapOf(
            "slight left" to 0,
            "slight right" to 1,
            "sharp left" to 2,
            "sharp right" to 3,
            "left" to 4,
            "right" to 5,
            "uturn" to 6,
            "RIGHT uturn" to 7,
            "straight" to 8,
            "arrive" to 9
        )
    }

    private fun buildNavigationOptions(activity: ComponentActivity): NavigationOptions {
        return NavigationOptions.Builder(activity.applicationContext).a(SdkKeyManage.getToken()).apply {
            // The MapBoxLocationEngine is used only while MockLocationUtils reports a mock
            // location.
            if (MockLocationUtils.getMockLocation() != null) {
                d(MapBoxLocationEngine())
            }
        }
            .c(AppUtils.isDebug)
            .b()
    }

    fun centerMapOnLocation(mapView: MapView) {
        // With no stored location the camera is left alone.
        if (LocationUtils.lastLocation != null) {
            val currentCameraState = mapView.getMapboxMap()?.cameraState
            val currentCenter = currentCameraState?.center
            // 没有相机状态，或相机中心无效时才移动
            val needsCameraMove = currentCameraState == null || (currentCenter != null &&
                !MyLatLng(currentCenter.latitude(), currentCenter.longitude()).check())
            // If the camera state exists but its center is null, needsCameraMove stays false.
            if (needsCameraMove) {
                mapView.getMapboxMap()?.setCamera(
                    CameraOptions.Builder()
                        .center(LocationUtils.lastLocation?.toPoint())
                        .zoom(13.0)
                        .build()
                )
            }
        }
    }

    fun getModifierNumber(modifier: String?, maneuverType: String?, drivingSide: String?): Int? {
        // For example, "uturn" with drivingSide "left" becomes "LEFT" and then "RIGHT uturn",
        // giving 7, while a right-side uturn gives 6. Locale.ROOT keeps the uppercasing the same
        // on every device locale.
        val safeModifier = if (modifier == "uturn" && drivingSide?.uppercase(Locale.ROOT) == "LEFT") {
            "RIGHT uturn"
        } else {
            modifier
        }
        // An arrive maneuver always gives 9, whatever its modifier. A null modifier on any other
        // type gives null.
        val key = if (maneuverType == "arrive") "arrive" else safeModifier
        return modifierNumbers[key]
    }

    fun initNavigation(activity: ComponentActivity) {
        if (!MapboxNavigationApp.h()) {
            MapboxNavigationApp.k { buildNavigationOptions(activity) }
            MapboxNavigationApp.c(activity)
        }
    }
}
