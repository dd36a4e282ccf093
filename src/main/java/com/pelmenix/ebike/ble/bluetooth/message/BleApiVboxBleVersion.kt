/*
 * Decodes the BLE version reading as the result of the message's versionString().
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-V盒BLE版本*/
internal object BleApiVboxBleVersion : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.versionString()
}
