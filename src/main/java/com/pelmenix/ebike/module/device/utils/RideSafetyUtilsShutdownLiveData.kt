/*
 * Shutdown flag, set true by subCall when a ShutdownReason notification arrives.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData

//关机状态
internal val shutdownLiveData: XLiveData<Boolean> by lazy {
    XLiveData()
}
