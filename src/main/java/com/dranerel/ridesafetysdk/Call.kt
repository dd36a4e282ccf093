package com.dranerel.ridesafetysdk

/**
 * One asynchronous result. [enqueue] delivers it to a [Callback]; listeners added with
 * [addListener] run with the success value before the callback sees it.
 */
interface Call<T> {
    fun enqueue(callback: Callback<T>)

    fun cancel()

    fun addListener(listener: (T) -> Unit)
}
