/*
 * Suspends the calling coroutine for delayTime milliseconds, then runs job once.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

suspend fun loadingTime(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
