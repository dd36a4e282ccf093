package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits, runs the job and reports a failure to handleContext if it is an exception handler; a failed job yields null.
public suspend fun <T>CoroutineScope.taskAsyncDelayed(delayTime:Long,job: suspend () -> T?,handleContext: CoroutineContext):T? {
    delay(delayTime)
    // Catches every Throwable, including CancellationException, so a cancelled job yields null;
    // cancellation during delay still throws.
    val result = runCatching {
        job()
    }
    val e = result.exceptionOrNull()
    if (e != null) {
        // Otherwise the failure is dropped.
        if(handleContext is CoroutineExceptionHandler){
            handleContext.handleException(coroutineContext,e)
        }
    }
    return result.getOrNull()
}
