/*
 * Adapts a one-argument lambda into a coroutine exception handler that can be added to a coroutine
 * context under the handler key it receives.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DisplayInfoHandler1(key: CoroutineExceptionHandler.Key, private val handler: (Throwable) -> Unit) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The coroutine context is dropped here, so the lambda sees only the exception.
        handler.invoke(exception)
    }
}
