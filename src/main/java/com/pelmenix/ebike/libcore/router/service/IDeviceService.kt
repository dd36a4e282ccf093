package com.pelmenix.ebike.libcore.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * connect and disconnect return nothing; connection state is read back through isConnected.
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
     * 断开连接
     */
    fun disconnect()
}
