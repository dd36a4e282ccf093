/*
 * Exposes a lambda over Throwable as a CoroutineExceptionHandler element, discarding the coroutine
 * context and forwarding only the exception.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BatteryInfoTaskHandler7(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Throwable) -> Unit,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(exception)
    }
}
