/*
 * Sets up continuous GPS positioning for riding and tracks satellite status. get builds the
 * location manager and attaches the satellite-status listener. LocationCall.onStatusChanged has
 * that listener's shape: it keeps the newest status and logs it when riding logs are on.
 */
package com.pelmenix.ebike.module.main.utils

import android.location.Location
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.common.utils.map.MyGspStatus
import com.pelmenix.ebike.common.utils.map.localtion.AbsLocManage
import com.pelmenix.ebike.common.utils.map.localtion.AndroidLocManage
import com.pelmenix.ebike.common.utils.map.localtion.ILocManage
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.libcore.utils.other.LogConfig

/**
 * 骑行的定位：连续 GPS 定位（后台也定位），每 [intervalMillis] 毫秒一次，附带卫星状态
 */
object LocManagerProvider {
    /**
     * Location fixes go to [location]. The satellite flag is set only when the built manager is an
     * AndroidLocManage, and [gnss] is attached only when it is an AbsLocManage; otherwise each
     * step is silently skipped.
     */
    fun get(location: (Location) -> Unit, gnss: (MyGspStatus) -> Unit, intervalMillis: Long): ILocManage =
        LocationUtils.newLocManage(
            isContinuous = true,
            isForce = true,
            priority = LocPriority.GPS,
            interval = intervalMillis,
            callback = location
        ).also {
            (it as? AndroidLocManage)?.isGnssStatus = true
            (it as? AbsLocManage)?.gnssStatusListener = gnss
        }
}

/**
 * 骑行中的卫星状态监听：记下最新的状态并写入骑行日志
 */
class LocationCall(private val manage: RidingManage) {
    var lastStatus: MyGspStatus? = null
        private set

    fun onStatusChanged(status: MyGspStatus) {
        lastStatus = status
        if (LogConfig.isRidingLog) {
            LogUtils.d("骑行日志： 卫星状态：$status, 骑行中：${manage.isStarted}")
        }
    }
}
