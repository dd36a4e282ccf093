/*
 * Gives every heart-rate-monitor message the HRM device type.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType

abstract class BleHrmMessage : AbsBleMessage() {
    override val type: BleDeviceType
        get() = BleDeviceType.HRM

}
