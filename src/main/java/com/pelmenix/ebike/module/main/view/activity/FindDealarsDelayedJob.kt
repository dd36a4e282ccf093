/*
 * Suspends for delayTime milliseconds and then runs job in the same coroutine; cancelling during
 * the wait means job never runs.
 */
package com.pelmenix.ebike.module.main.view.activity

import kotlinx.coroutines.delay

/**
* 代码段延迟执行执行
*/
suspend fun runDelayedJob(delayTime: Long, job: suspend () -> Unit) {
   delay(delayTime)
   job()
}
