/*
 * Keeps one process-wide context set by init, and applicationContext returns it or throws
 * IllegalStateException until init has run.
 */
package com.dranerel.ridesafetysdk.ui

import android.content.Context

/**
 * Holds the application context the SDK works with.
 */
object Presentation {
    private var context: Context? = null

    fun init(context: Context) {
        // Falls back to the given context when it has no application context.
        this.context = context.applicationContext ?: context
    }

    fun applicationContext(): Context =
        context ?: throw IllegalStateException("Presentation has no context: RideSafetyInitializer has not run.")
}
