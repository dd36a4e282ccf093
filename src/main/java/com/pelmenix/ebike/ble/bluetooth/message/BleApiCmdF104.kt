/*
 * Passes the message to BikeMsgF104.fromMessage and returns that parsed object as the decoded
 * value.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF104

internal object BleApiCmdF104 : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return BikeMsgF104.fromMessage(msg)
    }
}
