/*
 * Scales payloadAsInt() by 0.1f for walk speed, so a payload of 45 gives about 4.5f.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**走路速度*/
internal object BleApiWalkSpeed : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.payloadAsInt() * 0.1f
}
