/*
 * Packages an exception-only callback as a coroutine exception handler element, registered under
 * the key supplied at construction.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class `BikeBindData$MotorInfo$loadData$$inlined$taskAsync$default$4` (
    key: CoroutineExceptionHandler.Key,
    private val handleException: (exception: Throwable) -> Unit
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Only the exception is forwarded; the context is not.
     */
    override fun handleException(context: CoroutineContext,  exception: Throwable) {
        handleException.invoke(exception)
    }

}
