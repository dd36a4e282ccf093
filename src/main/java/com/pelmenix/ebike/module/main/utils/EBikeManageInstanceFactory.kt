/*
 * Acts as a no-argument factory function and returns a new EBikeManage on every call.
 */
package com.pelmenix.ebike.module.main.utils

internal object EBikeManageInstanceFactory : () -> EBikeManage {
    override fun invoke() = EBikeManage()
}
