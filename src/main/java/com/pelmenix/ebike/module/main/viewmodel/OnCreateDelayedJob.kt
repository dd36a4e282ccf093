/*
 * Waits delayTime milliseconds, then runs job in the caller's coroutine; cancellation during the
 * wait skips it.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

class OnCreateDelayedJob(
    private val delayTime: Long,
    private val job: suspend () -> Unit
) {
    suspend fun run() {
        delay(delayTime)
        job.invoke()
    }
}
