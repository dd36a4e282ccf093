/*
 * Converts the payload Int into a BikeUnitType through fromValue and returns that result as Any.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiDisplayUnitType : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return BikeUnitType.fromValue(msg.payloadAsInt())
    }
}
