/*
 * Suspends for delayTime, then runs job inside the caller's coroutine.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

suspend fun launchDelayed(delayTime: Long, job: suspend () -> Unit) {
    delay(delayTime)
    job()
}
