/*
 * Waits delayTime milliseconds without blocking the thread, then runs the job.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.delay

internal suspend fun runAfterDelay(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
