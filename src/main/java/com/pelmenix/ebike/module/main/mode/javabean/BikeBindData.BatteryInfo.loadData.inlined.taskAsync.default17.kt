package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A coroutine exception handler that passes the context and the exception on to [handler].
 */
class `BikeBindData$BatteryInfo$loadData$$inlined$taskAsync$default$17`(private val handler: (CoroutineContext, Throwable) -> Unit, key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Both arguments pass through unchanged, so the handler can inspect elements of the failing
     * coroutine's context.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(context, exception)
    }
}
