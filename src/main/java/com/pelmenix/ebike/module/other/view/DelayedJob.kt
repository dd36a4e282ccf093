package com.pelmenix.ebike.module.other.view

import kotlinx.coroutines.delay

/**
 * 在指定延时后运行传入的任务。
 *
 * @param delayTime 延迟的毫秒数
 * @param job 需要在延迟后执行的挂起任务
 */
suspend fun runDelayedJob(delayTime: Long, job: suspend () -> Unit) {
    // If the coroutine is cancelled during the delay, the job never runs.
    delay(delayTime)
    job()
}
