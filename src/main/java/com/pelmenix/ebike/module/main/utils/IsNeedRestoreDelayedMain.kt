/*
 * Suspends for delayTime milliseconds, then runs job inline; a non-positive delay returns at once,
 * so job runs immediately.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.isNeedRestoreDelayedMain(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job.invoke()
}
