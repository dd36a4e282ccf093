/*
 * Suspends for delayTime milliseconds, then runs job in the same coroutine.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import kotlinx.coroutines.delay

private suspend fun runAfterDelay(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
