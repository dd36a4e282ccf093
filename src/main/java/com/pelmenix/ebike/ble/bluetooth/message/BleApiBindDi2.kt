/*
 * Decodes a bike message into its string value, returned as Any unchanged.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiBindDi2 : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.stringValue()
    }
}
