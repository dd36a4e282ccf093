/*
 * Waits delayTime milliseconds, then runs the suspending job in place.
 */
package com.pelmenix.ebike.module.device.widget

import kotlinx.coroutines.delay

suspend fun delayThenRunCameraImg(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job.invoke()
}
