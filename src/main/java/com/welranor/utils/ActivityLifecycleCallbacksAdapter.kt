/*
 * Base class for Application.ActivityLifecycleCallbacks implementations. Every lifecycle callback
 * is overridden with an empty body, so a subclass overrides only the events it cares about and the
 * rest do nothing.
 */
package com.welranor.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 功能介绍：Activity监听适配器
 */
abstract class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }


}
