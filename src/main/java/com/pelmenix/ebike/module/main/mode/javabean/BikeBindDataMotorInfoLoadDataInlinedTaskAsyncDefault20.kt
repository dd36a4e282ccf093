/*
 * Exposes a callback that receives context and exception as a coroutine exception handler, so a
 * coroutine context can route uncaught failures to it.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class `BikeBindData$MotorInfo$loadData$$inlined$taskAsync$default$20` (
    private val handleException: (context: CoroutineContext, exception: Throwable) -> Unit,
    key: CoroutineExceptionHandler.Key
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Forwards both arguments as given.
     */
    override fun handleException(context: CoroutineContext,  exception: Throwable) {
        handleException.invoke(context, exception)
    }

}
