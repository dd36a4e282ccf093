package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import com.pelmenix.ebike.common.utils.map.MyGspStatus

/**
 * Shared state of the location managers: the fix callback, the satellite listener and whether the
 * location updates are registered.
 */
abstract class AbsLocManage : ILocManage {
    /**
     * 定位的回调
     */
    open var callback: ((Location) -> Unit)? = null

    /**
     * 卫星状态的回调（isGnssStatus 为 true 时）
     */
    var gnssStatusListener: ((MyGspStatus) -> Unit)? = null

    /**
     * 定位更新是否已注册
     */
    var isStarted: Boolean = false

    override fun start(statusCall: ((success: Boolean) -> Unit)?): ILocManage {
        return this
    }

    override fun stop() {
        isStarted = false
    }

    /**
     * 单次定位的监听器取得结果后自行注销时调用
     */
    open fun oneRemoveListener() {
        isStarted = false
    }

    override fun isRunning(): Boolean = isStarted

    override fun currentInfo(): String =
        "${javaClass.simpleName}(priority=$priority, isOnce=$isOnce, isBack=$isBack, " +
            "updateTimeMs=$updateTimeMs, running=${isRunning()})"
}
