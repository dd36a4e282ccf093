/*
 * Waits delayTime, then runs job. Success returns Unit. A thrown exception yields null, after
 * first going to handleContext if that context is a CoroutineExceptionHandler. A cancellation
 * during the delay is not caught.
 */
package com.pelmenix.ebike.module.main.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟后执行任务，异常交给 handleContext 处理，失败时返回 null
 */
suspend fun CoroutineScope.ridingManageCalculateAddGps(
    delayTime: Long,
    job: suspend () -> Unit,
    handleContext: CoroutineContext
): Unit? {
    delay(delayTime)
    return runCatching {
        job()
    }.onFailure { e ->
        if (handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(coroutineContext, e)
        }
    }.getOrNull()
}
