package com.welranor.utils.main

import android.app.ActivityManager as SystemActivityManager
import android.content.Context
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.notify.NotifyActivity

/**
 * Whether the app is in front, in the background or without any screen.
 */
object ActivityUtils {
    /** A screen of the app is started (visible). */
    val isForeground: Boolean
        get() = AppUtils.getApplicationListener().hasStartedActivity()

    /**
     * The run status: 0 = in front, 1 = in the background with screens still open, 2 = not
     * running (no screen). With [checkTasks] a task of the app that the system still keeps with
     * screens in it also counts as background. The [NotifyActivity] that a tapped notification
     * opens (and that asks this) is no screen.
     */
    fun b(checkTasks: Boolean = false): Int {
        if (isForeground) return 0
        if (ActivityManager.get().openActivities().any { it !is NotifyActivity }) return 1
        if (checkTasks) {
            val manager = AppUtils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as SystemActivityManager
            val hasTask = runCatching {
                manager.appTasks.any {
                    it.taskInfo.numActivities > (if (it.taskInfo.topActivity?.className == NotifyActivity::class.java.name) 1 else 0)
                }
            }.getOrDefault(false)
            if (hasTask) return 1
        }
        return 2
    }
}
