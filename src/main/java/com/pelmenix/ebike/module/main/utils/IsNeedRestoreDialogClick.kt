/*
 * Click handler that discards the unsaved riding restore data. It launches a coroutine in
 * defaultScope, adding defaultExceptionHandler because EmptyCoroutineContext never has a handler
 * of its own, then calls isNeedRestoreCleanData. The dialog argument is not used, and the click
 * returns before the cleanup finishes.
 */
package com.pelmenix.ebike.module.main.utils

import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.utils.other.coroutines.defaultExceptionHandler
import com.welranor.utils.other.coroutines.defaultScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object IsNeedRestoreDialogClick : (MaterialDialog) -> Unit{
    override fun invoke(it: MaterialDialog) {
        //清除没上传的数据和标记
        val context: CoroutineContext = EmptyCoroutineContext
        // Add the default exception handler only when the context has none
        defaultScope().launch(
            if (context[CoroutineExceptionHandler] == null && defaultExceptionHandler() != null)
                context + defaultExceptionHandler()!! else context
        ) {
            // A delay of 0 returns immediately, so the cleanup starts without waiting.
            isNeedRestoreDelayedLaunch(0) {
                isNeedRestoreCleanData()
            }
        }
    }
}
