/*
 * Coroutine exception handler that forwards each uncaught exception to the supplied lambda and
 * ignores the context. The key parameter's type admits only CoroutineExceptionHandler.Key, so
 * coroutines find the element where they look for handlers.
 */
package com.pelmenix.ebike.module.main.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 异常捕获
 */
class RidingManageApiRidingEndExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Throwable) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(exception)
    }
}
