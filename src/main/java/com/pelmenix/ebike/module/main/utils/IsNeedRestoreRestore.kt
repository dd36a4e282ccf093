/*
 * Restores riding state, then appends the manager's stored GPS points; returns false when there
 * are none to add.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData

/**
 * 恢复骑行数据
 *  先恢复骑行数据，再恢复GPS点
 */
internal fun RidingManage.isNeedRestoreRestore(restoreData: RidingRestoreData): Boolean {
    // Runs first, because the GPS points are then read from this.restoreData and not from the
    // parameter.
    restoreRidingData(restoreData)
    //恢复GPS
    return ridingGpsList.addAll(this.restoreData.gpsList)
}
