package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun <T> batteryInfoTask3(
    delayTime: Long,
    job: suspend () -> T,
    handleContext: CoroutineContext,
    scope: CoroutineScope,
): T? {
    // Outside runCatching: cancellation while waiting propagates instead of returning null.
    delay(delayTime)
    // Null means failure or a null result; the handler is reached only when handleContext contains a
    // CoroutineExceptionHandler.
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
