/*
 * Tells whether the GPS provider and system location services are on and whether location
 * permissions are held. checkGps runs a block only when GPS is on; otherwise it asks the user,
 * through a dialog, to open the system location settings.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.utils.AppUtils
import com.welranor.utils.other.PermissionUtils
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.common.R

/**
 * GPS 与定位权限的检查
 */
object GpsCheck {
    /**
     * A getter, so the system service is fetched from the application context on every use.
     */
    private val locationManager: LocationManager
        get() = AppUtils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * GPS 是否打开
     */
    fun isGpsOpen(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * 系统定位服务是否打开
     */
    fun isLocationServiceEnabled(): Boolean {
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * 是否有定位权限
     */
    fun isLocationPermissionGranted(): Boolean {
        return PermissionUtils.hasPermissions(AppUtils.getApp(), *LocationUtils.permissions)
    }

    /**
     * GPS 打开时执行[block]，否则提示用户去系统设置打开
     */
    fun checkGps(block: () -> Unit) {
        if (isGpsOpen()) {
            block()
            return
        }
        // With no current activity no dialog can show, so the block is simply not run.
        val activity = currentActivity() ?: return
        MaterialDialog(activity).show {
            message(R.string.ui_showmessage_gps_open)
            negativeButton(R.string.ui_page_tips_cancel)
            positiveButton(R.string.ui_page_tips_ok) {
                // The block is not run on return from settings; the caller has to check again.
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }
}
