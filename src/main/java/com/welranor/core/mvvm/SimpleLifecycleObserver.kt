package com.welranor.core.mvvm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer whose hooks take no owner; each owner event is passed to the hook of the
 * same name, and every hook does nothing unless overridden.
 */
interface SimpleLifecycleObserver : DefaultLifecycleObserver {
    fun onCreate() {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}

    override fun onCreate(owner: LifecycleOwner) = onCreate()
    override fun onStart(owner: LifecycleOwner) = onStart()
    override fun onResume(owner: LifecycleOwner) = onResume()
    override fun onPause(owner: LifecycleOwner) = onPause()
    override fun onStop(owner: LifecycleOwner) = onStop()
    override fun onDestroy(owner: LifecycleOwner) = onDestroy()
}
