package com.pelmenix.ebike.module.main.mode.javabean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

class `BikeBindData$MotorInfo$loadData$$inlined$taskAsync$default$3` (
    private val delayTime: Long,
    private val job: suspend () -> Any?,
    private val handleContext: CoroutineContext
) {
    // Runs the job after the delay; a failure goes to handleContext when it is an exception handler
    suspend fun CoroutineScope.invoke(): Any? {
        // Cancellation during this wait is thrown here, outside runCatching, so it reaches the
        // caller.
        delay(delayTime)
        val result = runCatching{
            job()
        }
        if (result.isFailure && handleContext is CoroutineExceptionHandler) {
            handleContext.handleException(coroutineContext, result.exceptionOrNull()!!)
        }
        // Returns null on failure, so a job that returns null looks the same.
        return result.getOrNull()
    }
}
