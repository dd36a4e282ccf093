/*
 * Switches to Dispatchers.IO to run the bike list loader, then resumes the caller with the list it
 * returns, which may be null.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.BikeListData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runBikeListOnIo(
    block: suspend () -> List<BikeListData.Bike>?,
): List<BikeListData.Bike>? = withContext(Dispatchers.IO) {
    block()
}
