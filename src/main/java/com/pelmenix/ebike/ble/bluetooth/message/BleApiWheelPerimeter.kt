/*
 * Runs the message through wheelSizeOf and returns that value's toString() as the wheel perimeter.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.parse.wheelSizeOf

/**轮周长*/
internal object BleApiWheelPerimeter : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = wheelSizeOf(it).toString()
}
