/*
 * Turns a lambda taking context and exception into a CoroutineExceptionHandler element, passing
 * both arguments through as received.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key type admits only CoroutineExceptionHandler's companion key, so lookups by that key find
 * this element.
 */
class BatteryInfoTaskContextHandler8(
    private val handler: (CoroutineContext, Throwable) -> Unit,
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(context, exception)
    }
}
