/*
 * Waits delayTime, then runs job and returns its result, turning any exception into null after
 * offering it to handleContext.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 *  接口执行任务
 */
private suspend fun asyncJob(
    scope: CoroutineScope,
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext
): Any? {
    // Cancellation during this wait still propagates, because only the job call sits inside
    // runCatching.
    delay(delayTime)
    return runCatching { job() }.onFailure {
        (handleContext as? CoroutineExceptionHandler)?.handleException(
            scope.coroutineContext, it
        )
    }.getOrNull()
}
