/*
 * Suspends the caller while the manager loads its bike info.
 */
package com.pelmenix.ebike.module.main.utils

internal suspend fun loadBikeInfoBlock(manage: EBikeManage) {
    manage.loadBikeInfo()
}
