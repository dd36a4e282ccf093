/*
 * Coroutine exception handler that passes every uncaught exception to the given lambda, ignoring
 * the context; the key passed in is the one it is found under.
 */
package com.pelmenix.ebike.module.main.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LaunchExceptionHandler(key: CoroutineExceptionHandler.Key, private val handler: (Throwable) -> Unit) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler.invoke(exception)
    }
}
