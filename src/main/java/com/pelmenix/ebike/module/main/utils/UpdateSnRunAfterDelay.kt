/*
 * Suspends for delayTime milliseconds without blocking the thread, then runs the job once.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.delay

internal suspend fun updateSnRunAfterDelay(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
