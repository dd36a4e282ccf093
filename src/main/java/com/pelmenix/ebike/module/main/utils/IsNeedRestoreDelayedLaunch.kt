/*
 * Suspends for delayTime milliseconds, then runs job inline in the same coroutine rather than
 * launching a new one.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.isNeedRestoreDelayedLaunch(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job.invoke()
}
