package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Returns it.stringValue() as-is; Model, MotorBranch and SerialNumber decode identically.
 */
internal object HardwareVersion : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.stringValue()
    }
}
