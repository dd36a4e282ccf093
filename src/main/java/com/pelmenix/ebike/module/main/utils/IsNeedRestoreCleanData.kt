/*
 * Suspending wrapper whose only work is calling RidingRestoreData.clean().
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData

internal suspend fun isNeedRestoreCleanData() {
    RidingRestoreData.clean()
}
