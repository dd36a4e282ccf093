/*
 * Returns the message's payloadAsInt() value as the GPS signal reading.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-GPS信号*/
internal object BleApiVboxGpsSign : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.payloadAsInt()
}
