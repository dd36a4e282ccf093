/*
 * Divides the payload Int by 1000 into a Float, so a payload of 36500 gives 36.5.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiBatteryPackVoltage : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.payloadAsInt() / 1000.0F
    }
}
