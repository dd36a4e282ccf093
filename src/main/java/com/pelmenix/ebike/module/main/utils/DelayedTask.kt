/*
 * Suspends for delayTime milliseconds, then runs job in the caller's coroutine; if the coroutine
 * is cancelled during the wait, job is skipped.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.delay

internal suspend fun runAfterDelay(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job.invoke()
}
