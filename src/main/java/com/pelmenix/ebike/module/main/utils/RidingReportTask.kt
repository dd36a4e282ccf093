/*
 * Waits delayTime, then returns job's result. Any Throwable from job goes to handleContext when it
 * is a CoroutineExceptionHandler, and null is returned.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

internal suspend fun CoroutineScope.ridingReportTask(
    delayTime: Long,
    job: suspend () -> Any?,
    handleContext: CoroutineContext
) = delay(delayTime).let {
    // The delay runs before the try block, so cancellation during the wait is not caught here.
    try {
        job()
    } catch (t: Throwable) {
        (handleContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, t)
        null
    }
}
