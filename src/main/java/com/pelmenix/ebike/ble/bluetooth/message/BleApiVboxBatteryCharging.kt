/*
 * Returns the message's payloadAsInt() value as the battery-charging reading.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-电池充电*/
internal object BleApiVboxBatteryCharging : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.payloadAsInt()
}
