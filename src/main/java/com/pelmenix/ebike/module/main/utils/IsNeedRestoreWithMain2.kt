/*
 * Switches to Dispatchers.Main for block, then resumes the caller's dispatcher; the body matches
 * isNeedRestoreWithMain1.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun isNeedRestoreWithMain2(block: suspend () -> Unit) {
    return withContext(Dispatchers.Main) {
        block.invoke()
    }
}
