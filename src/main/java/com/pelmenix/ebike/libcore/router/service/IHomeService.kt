package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.welranor.livedatabus.XLiveData

/**
 * 首页服务接口
 * 
 * 定义首页相关的跨模块服务方法
 */
interface IHomeService : IProvider {
    
    /**
     * 获取车辆状态对战的 liveData
     */
    val statusLiveData: XLiveData<Any>

    /**
     * 获取车辆状态文本
     */
    val statusText: String
    
    /**
     * 获取车辆状态对应的进度条值
     */
    val progress: Float
    
    /**
     * 是否正在骑行
     */
    fun isRiding(): Boolean
    /**
     * 获取骑行速度文本
     */
    val speedText: String

    /**
     * 开始骑行
     */
    fun startRide()
    /**
     * 结束骑行
     */
    fun stopRide()

    /**
     * 车锁状态
     */
    val isLocked: Boolean
}
