package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Returns it.stringValue() unchanged, exactly as HardwareVersion and SerialNumber do.
 */
internal object MotorBranch : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.stringValue()
    }
}
