/*
 * Same shape as the context-passing handler: every reported exception and its context go straight
 * to the supplied lambda.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key passed in becomes this element's key, so the element is picked up as the context's
 * exception handler.
 */
class TaskAsyncContextErrorHandlerAlt(private val handler: (CoroutineContext, Throwable) -> Unit,key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(context, exception)
    }
}
