/*
 * Runs job after delayTime milliseconds and hands back its result, or null when it throws.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class `BikeBindData$BatteryInfo$loadData$$inlined$taskAsync$default$18`(
    private val delayTime: Long, private val job: suspend () -> Any,
    private val handleContext: CoroutineContext
) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        delay(delayTime)
        val res = kotlin.runCatching {
            job.invoke()
        }
        val ex = res.exceptionOrNull()
        // If handleContext is not a handler, the failure is dropped silently; a handler receives
        // the scope's context rather than its own.
        if (ex != null && handleContext is CoroutineExceptionHandler)
            handleContext.handleException(scope.coroutineContext, ex)
        return res.getOrNull()
    }
}
