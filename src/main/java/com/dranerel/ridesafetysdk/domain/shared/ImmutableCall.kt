package com.dranerel.ridesafetysdk.domain.shared

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base [Call]: keeps the added listeners and the cancelled flag. Subclasses deliver through
 * [deliverTo] so listeners run on success and nothing is delivered after [cancel].
 */
abstract class ImmutableCall<T> : Call<T> {

    private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

    @Volatile
    protected var cancelled = false
        private set

    override fun cancel() {
        cancelled = true
    }

    override fun addListener(listener: (T) -> Unit) {
        listeners.add(listener)
    }

    /**
     * Wraps [callback] so the added listeners run with the success value first. A listener that
     * throws turns the result into a failure.
     */
    protected fun deliverTo(callback: Callback<T>): Callback<T> = object : Callback<T> {
        override fun onSuccess(result: T) {
            if (cancelled) return
            try {
                listeners.forEach { it(result) }
            } catch (e: RuntimeException) {
                callback.onFailure(e)
                return
            }
            callback.onSuccess(result)
        }

        override fun onFailure(error: Throwable) {
            if (!cancelled) callback.onFailure(error)
        }
    }
}
