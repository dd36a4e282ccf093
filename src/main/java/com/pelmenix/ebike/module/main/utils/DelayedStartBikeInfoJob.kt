/*
 * Delays by delayTime milliseconds before running the job, which does not run at all if cancelled
 * while waiting.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.delay

internal suspend fun delayedStartBikeInfoJob(
    delayTime: Long,
    job: suspend () -> Unit,
) {
    delay(delayTime)
    job()
}
