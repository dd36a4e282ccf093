package com.pelmenix.ebike.ble.bluetooth.scan

import android.bluetooth.le.ScanResult
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice

/**
 * Keeps only the manufacturer data stored under company ID 0x59. If that block is absent,
 * scanRecord stays null.
 */
fun ScanResult.toBleDevice(): BleDevice {
    val bleDevice = BleDevice(
        device,
        null,
        scanResult = this@toBleDevice,
        scanRecord = scanRecord?.getManufacturerSpecificData(0x59)?.let { HexUtils.b(it, false, false) }
    )
    return bleDevice
}
