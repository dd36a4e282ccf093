/*
 * Runs block on Dispatchers.IO, suspends the caller until it completes, and returns its Boolean
 * result.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun isNeedRestoreWithIo(block: suspend () -> Boolean): Boolean {
    return withContext(Dispatchers.IO) {
        block.invoke()
    }
}
