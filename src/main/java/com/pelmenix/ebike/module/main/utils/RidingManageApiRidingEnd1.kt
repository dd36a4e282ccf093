/*
 * Failure callback for errors: it ignores the throwable and passes false to the optional result
 * callback.
 */
package com.pelmenix.ebike.module.main.utils

/**
 * 异常捕获
 */
class RidingManageApiRidingEnd1(
    private val call: ((isSucceed: Boolean) -> Unit)?,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        call?.invoke(false)
    }
}
