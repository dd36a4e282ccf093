/*
 * Returns the message's stringValue() result as the ICCID reading.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-ICCID*/
internal object BleApiVboxIccid : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.stringValue()
}
