@file:JvmName("ActivityManagerKt")

package com.welranor.utils.ui

import android.app.Activity
import androidx.activity.ComponentActivity

/**
 * The open activities, oldest first; kept up to date by the application's lifecycle listener.
 */
class ActivityManager private constructor() {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * The newest open activity that is not finishing.
     */
    fun currentActivity(): Activity? = activities.lastOrNull { !it.isFinishing }

    fun findActivity(cls: Class<*>): Activity? = activities.lastOrNull { cls.isInstance(it) }

    /**
     * The open activities, oldest first.
     */
    fun openActivities(): List<Activity> = activities.toList()

    /**
     * Finishes every open activity.
     */
    fun finishAll() {
        activities.toList().forEach { it.finish() }
    }

    /**
     * Finishes [activity].
     */
    fun finish(activity: Activity) {
        activity.finish()
    }

    /**
     * Finishes every open activity of [cls]; with [noAnim] without the closing animation.
     */
    fun finishAll(cls: Class<*>, noAnim: Boolean) {
        activities.filter { cls.isInstance(it) }.forEach {
            it.finish()
            if (noAnim) {
                it.overridePendingTransition(0, 0)
            }
        }
    }

    companion object {
        private val instance by lazy { ActivityManager() }

        fun get(): ActivityManager = instance
    }
}

/**
 * The activity the user sees now, or null.
 */
fun currentActivity(): Activity? = ActivityManager.get().currentActivity()

/**
 * The current activity when it is a [ComponentActivity].
 */
val topComponentActivity: ComponentActivity?
    get() = currentActivity() as? ComponentActivity
