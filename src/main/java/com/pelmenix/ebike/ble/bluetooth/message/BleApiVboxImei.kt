/*
 * Returns the message's stringValue() result as the IMEI reading.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-IMEI*/
internal object BleApiVboxImei : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.stringValue()
}
