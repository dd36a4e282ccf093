package com.welranor.core

import androidx.lifecycle.lifecycleScope
import com.welranor.utils.ui.topComponentActivity
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async as coroutineAsync
import kotlinx.coroutines.launch as coroutineLaunch

/**
 * The context with [BaseUtils.exceptionHandler] added when it has no handler of its own.
 */
private fun CoroutineContext.withBaseHandler(): CoroutineContext {
    if (this[CoroutineExceptionHandler] != null) return this
    return BaseUtils.exceptionHandler?.let { this + it } ?: this
}

/**
 * kotlinx launch with the shared exception handler when [context] has none.
 */
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = coroutineLaunch(context.withBaseHandler(), block = block)

/**
 * kotlinx async, with the same context rule as [launch]; a failure is kept in the result.
 */
fun <T> CoroutineScope.async(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = coroutineAsync(context.withBaseHandler(), block = block)

/**
 * Launches in the current activity's lifecycle scope, so the work stops with the activity.
 * [exception] is called when the work fails. Returns null when no activity is open.
 */
fun activityLaunch(
    context: CoroutineContext = EmptyCoroutineContext,
    exception: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job? {
    val activity = topComponentActivity ?: return null
    var ctx = context
    if (exception != null) {
        val handler = ctx[CoroutineExceptionHandler]
        ctx += CoroutineExceptionHandler { c, throwable ->
            handler?.handleException(c, throwable)
            exception(throwable)
        }
    }
    return activity.lifecycleScope.coroutineLaunch(ctx.withBaseHandler(), block = block)
}
