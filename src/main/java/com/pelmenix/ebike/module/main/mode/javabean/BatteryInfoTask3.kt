package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.CoroutineContext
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
    // Null means failure or a null result; the handler is reached only when handleContext is a
    // CoroutineExceptionHandler.
    return runCatching {
        job()
    }.onFailure { e ->
        // 捕获异常并通过协程异常处理器传递
        (handleContext as? CoroutineExceptionHandler)
            ?.handleException(
                scope.coroutineContext, e
            )
    }.getOrNull()
}
