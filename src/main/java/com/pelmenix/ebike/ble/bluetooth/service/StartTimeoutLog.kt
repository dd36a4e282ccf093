/*
 * Logs a connect timeout with this client's hash code when logging is on, then always calls
 * reConnect.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager

private suspend fun BleClientService.logStartTimeout(logStr: String) {
    if (BleManager.isLogEnabled()) {
        LogUtils.d("蓝牙连接：超时->${logStr}, 对象：${this.hashCode()}")
    }
    reConnect()
}
