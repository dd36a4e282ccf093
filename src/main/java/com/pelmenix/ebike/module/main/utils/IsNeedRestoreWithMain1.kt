/*
 * Runs block on Dispatchers.Main and suspends until it finishes; the body matches
 * isNeedRestoreWithMain2.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun isNeedRestoreWithMain1(block: suspend () -> Unit) {
    return withContext(Dispatchers.Main) {
        block.invoke()
    }
}
