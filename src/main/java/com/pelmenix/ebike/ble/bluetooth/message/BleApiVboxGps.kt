/*
 * Decodes GPS data by passing the whole message to BikeMsgF40A.fromMessage and returning that
 * parsed result.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF40A

/**V盒-GPS数据*/
internal object BleApiVboxGps : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = BikeMsgF40A.fromMessage(it)
}
