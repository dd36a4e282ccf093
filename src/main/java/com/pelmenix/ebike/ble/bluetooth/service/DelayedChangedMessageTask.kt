package com.pelmenix.ebike.ble.bluetooth.service

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

/**
 * Waits [delayTime], then runs [job]. A failure goes to [handleContext] if it is a
 * [CoroutineExceptionHandler], and null is returned.
 */
internal suspend fun CoroutineScope.runDelayedChangedMessageTask(
    delayTime: Long,
    job: suspend () -> Unit,
    handleContext: CoroutineContext,
): Unit? {
    // The wait sits outside runCatching, so cancellation while waiting reaches the caller, not the
    // handler. A non-positive delayTime returns at once.
    delay(delayTime)

    // Null means the job threw. Unit means it finished.
    return runCatching {
        job.invoke()
    }.onFailure { throwable ->
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, throwable)
    }.getOrNull()
}
