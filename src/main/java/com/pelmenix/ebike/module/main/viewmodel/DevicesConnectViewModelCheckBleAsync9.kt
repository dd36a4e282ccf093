/*
 * Waits delayTime, then runs job and turns any thrown failure into null, passing the error to
 * handleContext only when that context is a CoroutineExceptionHandler.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

/**
 * 返回可能为null,只有异常了才会得到null
 */
private suspend fun <T> CoroutineScope.checkBleAsync9(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext
): T? {
    delay(delayTime)
    // A job that itself returns null gives the same result as a failure.
    return runCatching { job() }
        .onFailure { e -> if (handleContext is CoroutineExceptionHandler) handleContext.handleException(coroutineContext, e) }
        .getOrNull()
}
