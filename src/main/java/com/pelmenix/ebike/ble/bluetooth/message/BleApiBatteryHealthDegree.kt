/*
 * Returns the payload read as an Int, unscaled, through the shared function-type decoder shape.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiBatteryHealthDegree : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.payloadAsInt()
    }
}
