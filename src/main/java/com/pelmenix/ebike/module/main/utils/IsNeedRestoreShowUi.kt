/*
 * Shows loading on uiHandle; isNeedRestoreLog is the call that hides it.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle

internal fun isNeedRestoreShowUi(uiHandle: HttpUiHandle) {
    uiHandle.showLoading()
}
