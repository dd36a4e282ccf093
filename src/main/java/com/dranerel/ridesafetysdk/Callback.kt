package com.dranerel.ridesafetysdk

/**
 * Result sink of a [Call] or [FlowableCall].
 */
interface Callback<T> {
    fun onSuccess(result: T)

    fun onFailure(error: Throwable)
}
