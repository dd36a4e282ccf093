/*
 * Decodes a bike message into the string that stringValue extracts from it.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiBatteryManufactureer : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.stringValue()
    }
}
