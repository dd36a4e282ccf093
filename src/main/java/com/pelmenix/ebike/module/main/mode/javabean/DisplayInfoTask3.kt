/*
 * Delays for a set time, then runs a suspending job and catches anything it throws. The value is
 * returned on success, and null after any failure.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DisplayInfoTask3(
    private val delayTime: Long,
    private val job: suspend () -> Any?,
    private val handleContext: CoroutineContext
) {
    suspend fun CoroutineScope.invokeTask(): Any? {
        delay(delayTime)
        // runCatching catches every Throwable from the job, including a CancellationException, so
        // a cancelled job also ends as a null result.
        val result = runCatching {
            job()
        }
        // A failure goes to the handler only when the given context is an exception handler
        val e = result.exceptionOrNull()
        if (e != null && handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(this.coroutineContext, e)
        }
        return result.getOrNull()
    }

}
