package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A coroutine exception handler that passes only the exception on to [handler].
 */
class `BikeBindData$BatteryInfo$loadData$$inlined$taskAsync$default$16`(key: CoroutineExceptionHandler.Key, private val handler: (Throwable) -> Unit) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The coroutine context is dropped here, so the handler sees only the exception and cannot
     * tell which coroutine failed.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(exception)
    }
}
