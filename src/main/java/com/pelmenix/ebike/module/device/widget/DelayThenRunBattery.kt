/*
 * Suspends for delayTime milliseconds, then runs job in the same coroutine.
 */
package com.pelmenix.ebike.module.device.widget

import kotlinx.coroutines.delay

suspend fun delayThenRunBattery(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job.invoke()

}
