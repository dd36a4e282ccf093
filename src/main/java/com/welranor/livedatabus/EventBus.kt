/*
 * Keeps one process-wide XLiveData per string key, created on first lookup and reused afterwards,
 * so every caller using the same key shares one stream.
 */
package com.welranor.livedatabus

class EventBus private constructor() {
    private val bus: MutableMap<String, XLiveData<Any>> = mutableMapOf()

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    private fun with(key: String): XLiveData<Any> {
        // The check and the insert run under the instance lock, so concurrent first lookups of a
        // key get the same XLiveData.
        if (!bus.containsKey(key)) {
            bus[key] = XLiveData<Any>()
        }
        return bus[key]!!
    }

    companion object {
        private val instance: EventBus by lazy { EventBus() }
        fun get(): EventBus {
            return instance
        }

        operator fun get(key: String): XLiveData<Any> {
            return get().with(key)
        }

        /**
         * The same LiveData typed for the caller: each key holds one kind of value.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmName("getTyped")
        fun <T> get(key: String): XLiveData<T> {
            return get().with(key) as XLiveData<T>
        }
    }
}
