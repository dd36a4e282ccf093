package com.dranerel.ridesafetysdk

/**
 * A call that may deliver many results: one onSuccess per emission.
 */
interface FlowableCall<T> {
    fun enqueue(callback: Callback<T>)
}
