package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.other.LogConfig

/**
 * Ends a restore: restarts riding, hides loading, and logs only when riding logs are enabled.
 */
internal fun RidingManage.isNeedRestoreLog(uiHandle: HttpUiHandle) {
    start(isCleanData = false)
    uiHandle.hideLoading()
    if (LogConfig.isRidingLog) {
        LogUtils.d("骑行日志： 骑行数据恢复成功22 ridingData = ${restoreData}")
    }
}
