package com.pelmenix.ebike.module.main.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Only failures of the job are passed to the handler; the delay itself is not guarded.
internal suspend fun runAsyncWithHandler(
    scope: CoroutineScope,
    delayTime: Long,
    job: suspend () -> Unit,
    handleContext: CoroutineContext
) {
    delay(delayTime)
    try {
        job()
    } catch (t: Throwable) {
        // Any other context drops the failure; nothing is rethrown.
        if (handleContext is CoroutineExceptionHandler) {
            // The failure is reported against the scope's context, not the caller's.
            handleContext.handleException(scope.coroutineContext, t)
        }
    }
}
