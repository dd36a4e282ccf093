/*
 * Suspends for delayTime milliseconds, then runs job in the same coroutine.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

private suspend fun delayedJob(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
