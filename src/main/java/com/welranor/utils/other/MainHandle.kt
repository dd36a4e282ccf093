package com.welranor.utils.other

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.FutureTask

/**
 * Runs work on the main thread through one main-looper Handler.
 */
class MainHandle private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    /** The main-thread Handler. */
    fun mainHandler(): Handler = handler

    /**
     * Runs [block] on the main thread after [delay] ms; dropped when [owner] is destroyed by then.
     */
    fun postDelayed(owner: LifecycleOwner? = null, delay: Long, block: () -> Unit) {
        handler.postDelayed({
            if (owner == null || owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                block()
            }
        }, delay)
    }

    companion object {
        private val instance by lazy { MainHandle() }

        fun get(): MainHandle = instance

        /** Whether this is the main thread. */
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        /** Posts [block] to the main thread. */
        fun post(block: () -> Unit) {
            instance.handler.post(block)
        }

        /** Runs [block] on the main thread: at once when already there, else posted. */
        fun runOnMain(block: () -> Unit) {
            if (isMainThread()) block() else post(block)
        }

        /**
         * Runs [block] on the main thread and returns its result; off the main thread the caller
         * waits for it. An exception of the block is thrown to the caller.
         */
        fun <T> callOnMain(block: () -> T): T {
            if (isMainThread()) return block()
            val task = FutureTask(block)
            instance.handler.post(task)
            return try {
                task.get()
            } catch (e: java.util.concurrent.ExecutionException) {
                throw e.cause ?: e
            }
        }
    }
}
