package com.welranor.utils.assist

import android.content.Context
import android.os.PowerManager
import com.welranor.utils.AppUtils

/**
 * A partial wake lock (the CPU keeps running with the screen off), held between [acquire] and
 * [release].
 */
class WakeLock(private val tag: String = AppUtils.packageName + ":WakeLock") {
    private var lock: PowerManager.WakeLock? = null

    /** Takes the lock; a lock already held is kept. */
    fun acquire() {
        val current = lock
        if (current != null && current.isHeld) return
        val manager = AppUtils.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
        lock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag).apply {
            setReferenceCounted(false)
            acquire()
        }
    }

    /** Lets the lock go, if held. */
    fun release() {
        lock?.let { if (it.isHeld) it.release() }
        lock = null
    }
}
