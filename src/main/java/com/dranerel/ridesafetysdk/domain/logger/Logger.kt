/*
 * Writes SDK messages to Android's log under one tag, but only after initialize has been called.
 */
package com.dranerel.ridesafetysdk.domain.logger

import android.util.Log

/**
 * SDK log sink.
 */
object Logger {
    private const val TAG = "RideSafety"
    private var initialized = false

    fun initialize() {
        initialized = true
    }

    fun log(id: String, message: String, error: Boolean) {
        // Every message before initialize is dropped, not buffered.
        if (!initialized) return
        // The flag picks the level: error goes to Log.e, anything else to Log.d.
        if (error) Log.e(TAG, "$id: $message") else Log.d(TAG, "$id: $message")
    }
}
