/*
 * Implements the (BikeMessage) -> Any function type, so callers invoke it directly; yields
 * payloadAsInt.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiBatteryFullCapacity : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.payloadAsInt()
    }
}
