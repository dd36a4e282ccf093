/*
 * Adapts the SDK Callback to two optional lambdas; when a lambda is null, that outcome does
 * nothing.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.Callback

class MyCallback<T>(
    private val onFailureCallback: ((Throwable) -> Unit)? = null,
    private val onSuccessCallback: ((T) -> Unit)? = null,
) : Callback<T> {
    override fun onFailure(throwable: Throwable) {
        onFailureCallback?.invoke(throwable)
    }

    override fun onSuccess(response: T) {
        onSuccessCallback?.invoke(response)
    }
}
