/*
 * Ends a ride by clearing the data held in RidingRestoreData.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData

/**
 * 结束骑行，清理数据
 */
internal suspend fun ridingManageStopClean() {
    RidingRestoreData.clean()
}
