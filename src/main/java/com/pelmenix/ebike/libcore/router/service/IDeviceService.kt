package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * connect and startCamera return nothing; connection state is read back through isConnected.
 */
interface IDeviceService : IProvider {
    
    /**
     * 获取电池状态
     */
    fun getBatteryLevel(): Int
    
    /**
     * 检查连接状态
     */
    fun isConnected(): Boolean
    
    /**
     * 建立连接
     */
    fun connect()
    
    /**
     * 打开摄像头（已连接时进入摄像头页面）
     */
    fun startCamera()
}
