/*
 * Decodes a bike message into its string value through stringValue, returned as Any.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiFrameNr : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.stringValue()
    }
}
