/*
 * Registered by DayNightUtils.init, this callback checks each newly created activity. If the
 * activity's night bits differ from the application's, the shared delegate reapplies day or night,
 * and the stored mode is then applied again.
 */
package com.pelmenix.ebike.common.utils.skin

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import com.welranor.utils.ActivityLifecycleCallbacksAdapter
import com.welranor.utils.AppUtils

/**
 * Activity创建时与Application的日夜模式保持一致
 */
internal class DayNightActivityCallbacks : ActivityLifecycleCallbacksAdapter() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // Masking compares only the night bits, so changes such as orientation or font scale don't
        // trigger a reapply.
        if ((AppUtils.getApp().resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) != (activity.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK)
        ) {
            DayNightUtils.instance.appDelegate.applyDayNight()
        }
        DayNightUtils.instance.applyMode()
    }
}
