/*
 * Tracks the activity lifecycle for two purposes: it reports foreground changes to the stored
 * listeners, and it keeps ActivityManager's list in step by adding activities on create and
 * removing them on destroy. A count of started activities decides when the listeners are called.
 */
package com.welranor.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.welranor.utils.ui.ActivityManager

class ApplicationListener : Application.ActivityLifecycleCallbacks {

    private val listeners: MutableList<(isForegroup: Boolean) -> Unit> = ArrayList()

    /**
     * 已经有了Activity开始了
     */

    private var activityStartCount = 0
    /**
     * True while at least one activity is between onStart and onStop.
     */
    fun hasStartedActivity() = activityStartCount > 0

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Listeners receive true only on the change from no started activities to one, before the
        // count is incremented.
        if (activityStartCount <= 0) {
            for (i in 0 until listeners.size) {
                listeners[i](true)
            }
        }
        activityStartCount++
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityManager.get().removeActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        // The count is decremented first, so listeners receive false when the last started
        // activity stops.
        activityStartCount--
        if (activityStartCount <= 0) {
            for (i in 0 until listeners.size) {
                listeners[i](false)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityManager.get().addActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
    }

}
