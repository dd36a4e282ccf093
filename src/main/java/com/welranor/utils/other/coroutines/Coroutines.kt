package com.welranor.utils.other.coroutines

import android.util.Log
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * App-wide coroutine scopes and task helpers. Every scope has a SupervisorJob, so one failing task
 * leaves the others running; failures go to [defaultExceptionHandler].
 */

private val defaultHandler = CoroutineExceptionHandler { _, throwable ->
    Log.e("Coroutines", "coroutine failed", throwable)
}

private val defaultScopeInstance by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
private val ioScopeInstance by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
private val mainScopeInstance by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
private val threadPoolScopeInstance by lazy {
    CoroutineScope(SupervisorJob() + Executors.newCachedThreadPool().asCoroutineDispatcher())
}

/** The fallback handler: logs the failure. */
fun defaultCoroutineExceptionHandler(): CoroutineExceptionHandler = defaultHandler

/** The handler added to tasks whose context has none. */
fun defaultExceptionHandler(): CoroutineExceptionHandler? = defaultCoroutineExceptionHandler()

/** Scope for background work on the default dispatcher. */
fun defaultScope(): CoroutineScope = defaultScopeInstance

/** Scope on its own thread pool, for long-running loops. */
fun threadPoolScope(): CoroutineScope = threadPoolScopeInstance

/** Scope on the IO dispatcher, for work that blocks. */
fun b(): CoroutineScope = ioScopeInstance

/** Scope on the main thread. */
fun c(): CoroutineScope = mainScopeInstance

/** The IO dispatcher. */
fun f(): CoroutineContext = Dispatchers.IO

/** The main-thread dispatcher. */
fun mainDispatcher(): CoroutineContext = Dispatchers.Main

private fun withHandler(context: CoroutineContext): CoroutineContext {
    val handler = defaultExceptionHandler()
    return if (context[CoroutineExceptionHandler] == null && handler != null) context + handler else context
}

/**
 * Launches [block] in [defaultScope] after [delayTime] ms. With [error] a failure of the block goes
 * to it; without, to the context's exception handler.
 */
fun taskLaunch(
    context: CoroutineContext = EmptyCoroutineContext,
    delayTime: Long = 0,
    error: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = defaultScope().launch(withHandler(context)) {
    if (delayTime > 0) delay(delayTime)
    if (error == null) {
        block()
    } else {
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            error(e)
        }
    }
}

/** [taskLaunch] on the main thread. */
fun taskLaunchMain(delayTime: Long = 0, block: suspend CoroutineScope.() -> Unit): Job =
    taskLaunch(mainDispatcher(), delayTime, block = block)

/** [taskLaunch] on the IO dispatcher. */
fun taskLaunchIO(delayTime: Long = 0, block: suspend CoroutineScope.() -> Unit): Job =
    taskLaunch(f(), delayTime, block = block)

/**
 * Runs [block] in [defaultScope]; a failure goes to the exception handler and the result is then
 * null, so awaiting never throws it.
 */
fun <T> taskAsync(block: suspend CoroutineScope.() -> T): Deferred<T?> {
    val handleContext = withHandler(EmptyCoroutineContext)
    return defaultScope().async(handleContext) {
        val result = runCatching { block() }
        val error = result.exceptionOrNull()
        if (error != null) {
            handleContext[CoroutineExceptionHandler]?.handleException(coroutineContext, error)
        }
        result.getOrNull()
    }
}

/** Runs [block] on the IO dispatcher and returns its result. */
suspend fun <T> withContextIO(block: suspend CoroutineScope.() -> T): T = withContext(f(), block)

/** Runs [block] on the main thread and returns its result. */
suspend fun <T> withContextMain(block: suspend CoroutineScope.() -> T): T = withContext(mainDispatcher(), block)
