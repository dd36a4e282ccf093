/*
 * Dialog callback that, when invoked with a MaterialDialog, launches the riding-data restore in
 * defaultScope() and ignores the dialog itself. The launch context gets defaultExceptionHandler()
 * added whenever that handler is non-null, so restore failures are routed to it.
 */
package com.pelmenix.ebike.module.main.utils

import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.utils.other.coroutines.defaultExceptionHandler
import com.welranor.utils.other.coroutines.defaultScope
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Every invocation launches a new coroutine, so invoking it twice starts two restores.
 */
class RestoreRidingDialogCallback(
    private val manage: RidingManage,
    private val restoreData: RidingRestoreData
) : (MaterialDialog) -> Unit by {
    /**
     * Always empty, so the handler from defaultExceptionHandler() is added whenever it is non-null.
     */
    val context: CoroutineContext = EmptyCoroutineContext
    // 没有异常处理器时加上默认的
    defaultScope().launch(
        if (context[CoroutineExceptionHandler] == null && defaultExceptionHandler() != null) context + defaultExceptionHandler()!! else context
    ) {
        // A delayTime of 0 makes delay return at once, so the restore starts immediately inside
        // the launched coroutine.
        runAfterDelay(delayTime = 0L) {
            restoreRidingData(manage, restoreData)
        }
    }
}
