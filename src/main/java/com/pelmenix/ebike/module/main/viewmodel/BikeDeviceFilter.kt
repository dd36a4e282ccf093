/*
 * Predicate that accepts a scanned BLE device only when its device type is BIKE.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType

internal object BikeDeviceFilter {
    operator fun invoke(device: BleDevice): Boolean {
        return device.deviceType == BleDeviceType.BIKE
    }
}
