/*
 * Shared connection result: 0 after pairing, 1 on failure, null after restartDiscovery resets it.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData

/**
 * 连接状态
 * 0 连接成功，1 连接失败
 */
internal val connectLiveData: XLiveData<Int> by lazy {
    XLiveData()
}
