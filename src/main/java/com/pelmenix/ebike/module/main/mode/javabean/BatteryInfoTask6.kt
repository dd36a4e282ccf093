package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun <T> batteryInfoTask6(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext,
    scope: CoroutineScope,
): T? {
    // Outside runCatching: cancellation while waiting propagates instead of returning null.
    delay(delayTime)
    // Failure other than cancellation yields null; it is reported only if
    // handleContext contains a CoroutineExceptionHandler.
    return runCatching {
        job()
    }.onFailure { e ->
        if (e is CancellationException) throw e
        // 捕获异常并通过协程异常处理器传递
        handleContext[CoroutineExceptionHandler]
            ?.handleException(
                scope.coroutineContext, e
            )
    }.getOrNull()
}
