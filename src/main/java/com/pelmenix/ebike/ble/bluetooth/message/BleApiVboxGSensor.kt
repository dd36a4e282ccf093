/*
 * Decodes G-sensor data by passing the whole message to BikeMsgF40C.fromMessage and returning what
 * it builds.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF40C

/**V盒-G-Sensor数据*/
internal object BleApiVboxGSensor : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = BikeMsgF40C.fromMessage(it)
}
