/*
 * Bridges the callback-based Call to coroutines: await enqueues the call and resumes with its
 * result or its error, and awaitUnit waits on a Call<Unit> and returns nothing.
 */
package com.dranerel.ridesafetysdk.ktx

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Enqueues the call and suspends until its result; cancelling the coroutine cancels the call.
 */
suspend fun <T> Call<T>.await(): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback<T> {
        override fun onSuccess(result: T) {
            // isActive skips a result arriving after cancellation or after an earlier result,
            // since a continuation may resume only once.
            if (continuation.isActive) continuation.resume(result)
        }

        override fun onFailure(error: Throwable) {
            if (continuation.isActive) continuation.resumeWithException(error)
        }
    })
}

suspend fun Call<Unit>.awaitUnit() {
    await()
}
