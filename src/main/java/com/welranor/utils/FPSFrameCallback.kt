package com.welranor.utils

import android.view.Choreographer
import com.welranor.utils.other.LogUtils

/**
 * Debug frame-rate monitor: counts the frames Choreographer draws and logs the rate once a second.
 * Start it on the main thread.
 */
object FPSFrameCallback : Choreographer.FrameCallback {
    private var started = false
    private var windowStartNanos = 0L
    private var frames = 0

    fun start() {
        if (started) return
        started = true
        windowStartNanos = 0L
        frames = 0
        Choreographer.getInstance().postFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (windowStartNanos == 0L) {
            windowStartNanos = frameTimeNanos
        } else {
            frames++
            val elapsed = frameTimeNanos - windowStartNanos
            if (elapsed >= 1_000_000_000L) {
                LogUtils.d("FPS: ${frames * 1_000_000_000L / elapsed}", "FPSFrameCallback")
                windowStartNanos = frameTimeNanos
                frames = 0
            }
        }
        Choreographer.getInstance().postFrameCallback(this)
    }
}
