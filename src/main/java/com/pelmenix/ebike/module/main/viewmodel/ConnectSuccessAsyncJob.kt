/*
 * Waits delayTime, then runs job and returns its result, giving null instead of throwing when job
 * fails.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 *  接口执行任务
 *  延迟时间
 *  返回执行结果
 *  错误执行任务
 */
private suspend fun asyncJob(
    scope: CoroutineScope,
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext
): Any? {
    delay(delayTime)
    // A failure reaches a handler only if handleContext is a CoroutineExceptionHandler; otherwise
    // it is dropped.
    return runCatching { job() }.onFailure {
        (handleContext as? CoroutineExceptionHandler)?.handleException(
            scope.coroutineContext, it
        )
    }.getOrNull()
}
