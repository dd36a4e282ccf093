/*
 * Multiplies the payload Int by 0.1 as a Float, so 253 gives about 25.3.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiBatteryTemperature : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.payloadAsInt() * 0.1F
    }
}
