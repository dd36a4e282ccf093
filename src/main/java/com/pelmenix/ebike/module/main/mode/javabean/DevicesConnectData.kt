package com.pelmenix.ebike.module.main.mode.javabean

import android.bluetooth.le.ScanResult
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice

/**
 * One row of the connect page: a bike of the user's (with its BLE device) or a device the scan found.
 */
class DevicesConnectData(
    private val device: BleDevice?,
    val name: String,
    var isConnect: Boolean,
    /** The scan's latest sighting of the device; null while the scan hasn't seen it. */
    var scanResult: ScanResult? = null,
) {
    /** The device to connect: the one given, else the one the scan found. */
    val dev: BleDevice? get() = device ?: scanResult?.toBleDevice()

    val address: String get() = dev?.address2 ?: ""

    /** Whether the scan sees the device now, so a connect needs no scan first. */
    val isScanOk: Boolean get() = scanResult != null
}
