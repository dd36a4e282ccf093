/*
 * Waits delayTime milliseconds, then runs job; cancelling during the wait skips job.
 */
package com.pelmenix.ebike.module.main.view.activity

import kotlinx.coroutines.delay

internal suspend fun delayedJob(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
