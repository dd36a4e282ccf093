package com.pelmenix.ebike.common.utils.map.localtion

/**
 * 定位管理（高德、系统原生、Google 定位服务的共同接口）
 */
interface ILocManage {
    /** 是否是后台开启定位 */
    val isBack: Boolean

    /** 是否是单次定位 */
    val isOnce: Boolean

    /** 定位方式 */
    val priority: LocPriority

    /** 连续定位下，定位时间间隔，单位毫秒 */
    val updateTimeMs: Long?

    /** 连续定位下，是否需要gps状态 */
    val isGnssStatus: Boolean

    /**
     * 开始定位，[statusCall] 收到是否成功开始
     */
    fun start(statusCall: ((success: Boolean) -> Unit)? = null): ILocManage

    /**
     * 停止定位
     */
    fun stop()

    /**
     * 是否正在定位
     */
    fun isRunning(): Boolean

    /**
     * 当前定位状态的描述（写入骑行日志）
     */
    fun currentInfo(): String

    /**
     * 开始定位，不关心开始的结果
     */
    fun startLocation(): ILocManage = start(null)
}
