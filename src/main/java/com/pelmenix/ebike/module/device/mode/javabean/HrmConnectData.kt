/*
 * Holds a heart-rate monitor's connection state and, once scanned, its scan result, from which the
 * advertised manufacturer data is read as hex.
 */
package com.pelmenix.ebike.module.device.mode.javabean

import android.bluetooth.le.ScanResult
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice

data class HrmConnectData(
    var dev: BleDevice?,
    var name: String,
    var isConnect: Boolean,
    var scanResult: ScanResult? = null
) {

    /**
     * Falls back to an empty string when no device is set, so callers never get null.
     */
    val address: String
        get() = dev?.address2 ?: ""

    //获取广播数据 (厂商数据 89) 的十六进制字符串
    val adv: String?
        get() = scanResult?.scanRecord?.getManufacturerSpecificData(89)?.let {
            HexUtils.toHexString(
                it,
                false,
                false
            )
        }

    /**
     * True only after a scan result has been attached.
     */
    fun isScanOk(): Boolean {
        return scanResult != null
    }
}
