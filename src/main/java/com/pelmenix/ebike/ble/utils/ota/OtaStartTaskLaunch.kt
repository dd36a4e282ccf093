/*
 * Waits delayTime milliseconds without blocking the thread, then runs job in the calling
 * coroutine.
 */
package com.pelmenix.ebike.ble.utils.ota

import kotlinx.coroutines.delay

internal suspend fun otaStartTaskLaunch(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
