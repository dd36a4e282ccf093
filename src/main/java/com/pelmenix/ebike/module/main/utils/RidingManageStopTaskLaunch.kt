/*
 * Suspends for delayTime milliseconds, then runs the given job in the same coroutine.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.delay

/**
 * 执行结束骑行的任务
 */
internal suspend fun ridingManageStopTaskLaunch(
    delayTime: Long,
    job: suspend () -> Unit
) {
    delay(delayTime)
    job()
}
