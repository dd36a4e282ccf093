/*
 * Waits delayTime milliseconds without blocking a thread, then invokes job in that same coroutine.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

internal suspend fun launchHttpAfterDelay(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
