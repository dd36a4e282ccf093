/*
 * Suspends for delayTime milliseconds without blocking a thread, then runs job in the same
 * coroutine.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.delay

/**
 * 延迟到一定时间执行
 */
suspend fun ridingManageApiRidingEndDelay(
    delayTime: Long,
    job: suspend () -> Unit
) {
    delay(delayTime)
    job()
}
