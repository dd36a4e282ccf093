/*
 * Suspends delayTime milliseconds, then invokes job in the caller's coroutine.
 */
package com.pelmenix.ebike.module.device.widget

import kotlinx.coroutines.delay

suspend fun delayThenRunFirst(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job.invoke()
}
