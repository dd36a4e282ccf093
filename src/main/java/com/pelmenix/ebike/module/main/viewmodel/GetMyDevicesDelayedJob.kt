/*
 * Waits delayTime milliseconds, then runs job; if the coroutine is cancelled during the wait, job
 * is skipped.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.delay

//延迟执行任务
private suspend fun delayedJob(delayTime: Long, job: suspend () -> Unit){
    delay(delayTime)
    job()
}
