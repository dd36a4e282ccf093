/*
 * Decodes a bike message into its string value, returned unchanged as Any.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiBatteryModel : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.stringValue()
    }
}
