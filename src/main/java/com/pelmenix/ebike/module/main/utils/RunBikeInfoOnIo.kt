/*
 * Runs the given bike-info loader on Dispatchers.IO and returns its result, which may be null, to
 * the caller.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.BikeInfoData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runBikeInfoOnIo(
    block: suspend () -> BikeInfoData?,
): BikeInfoData? = withContext(Dispatchers.IO) {
    block()
}
