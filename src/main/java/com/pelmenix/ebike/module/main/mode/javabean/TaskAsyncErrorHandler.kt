/*
 * Coroutine exception handler that passes only the exception to the supplied lambda and drops the
 * context.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Takes the key first and the one-argument lambda second, the reverse order of the context-passing
 * handlers.
 */
class TaskAsyncErrorHandler(key: CoroutineExceptionHandler.Key,private val handler: (Throwable) -> Unit)  : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(exception)
    }
}
