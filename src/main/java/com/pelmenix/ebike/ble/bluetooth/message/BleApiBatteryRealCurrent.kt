/*
 * Reads the payload as a Short, so negatives survive, then divides by 1000: -1500 gives -1.5.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiBatteryRealCurrent : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.payloadAsShort() / 1000.0F
    }
}
