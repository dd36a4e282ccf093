/*
 * Suspending wrapper that clears saved riding restore data through RidingRestoreData.clean.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData

internal suspend fun cleanRidingRestoreData() {
    RidingRestoreData.clean()
}
