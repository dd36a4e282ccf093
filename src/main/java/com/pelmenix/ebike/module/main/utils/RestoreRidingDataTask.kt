/*
 * Restores a saved ride in a fixed order. It shows a progress dialog on the main thread, then
 * rebuilds RidingManage state from the RidingRestoreData on the f() dispatcher, and optionally
 * logs the restored data and GPS list. It then passes the same dialog handle to
 * manage.isNeedRestoreLog on the main thread and reposts the current status. The handle is created
 * once and shared by both UI steps, so those steps must run in this order.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.f
import com.welranor.utils.other.coroutines.mainDispatcher
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData
import kotlinx.coroutines.withContext

/**
 * 恢复骑行数据
 */
internal suspend fun restoreRidingData(manage: RidingManage, restoreData: RidingRestoreData) {
    // 恢复中弹窗
    val handle = HttpUiHandle.create(currentActivity())
    // Auto-dismiss is turned off, so the dialog's end is left to the later isNeedRestoreLog step.
    handle.autoDismiss = false
    // 显示数据恢复进度
    withContext(mainDispatcher()) {
        isNeedRestoreShowUi(handle)
    }

    // 后台恢复数据
    withContext(f()) {
        manage.isNeedRestoreRestore(restoreData)
    }
    if (LogConfig.isRidingLog) {
        LogUtils.d("骑行日志： 骑行数据恢复成功 ridingData = ${manage.restoreData}")
    }

    if (LogConfig.isRidingLog) {
        LogUtils.d("骑行日志： 骑行数据恢复成功 gps = ${manage.ridingGpsList}")
    }

    // 回到主线程结束恢复
    withContext(mainDispatcher()) {
        manage.isNeedRestoreLog(handle)
    }

    // 发布最新骑行状态
    val rideData = manage.statusLiveData
    // Posts the existing value back so that observers are notified again after the restore, even
    // if the status is unchanged.
    rideData.post(rideData.value)
}
