package com.pelmenix.ebike.ble.bluetooth.utils

import android.bluetooth.BluetoothGatt
import com.welranor.utils.other.ClassUtils

/**
 * 通过反射调用 BluetoothGatt 的隐藏方法 refresh，强制刷新 GATT 服务缓存 (Cache)。
 *
 * Force a refresh of a BLE device's cached GATT services.
 *
 * 调用失败时打印异常并返回 false，不会导致崩溃。
 */
fun BluetoothGatt.refreshGatt(): Boolean =
    runCatching {
        val refresh = ClassUtils.a(this, "refresh", null)
        // Any non-Boolean result, including null, is treated as failure and returns false.
        if (refresh is Boolean) refresh else false
    }.onFailure {
        it.printStackTrace()
    }.getOrDefault(false)
