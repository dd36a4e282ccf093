/*
 * Hands the whole message to BikeMsgF103.fromMessage and returns that parsed object as the decoded
 * value.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF103

internal object BleApiCmdF103 : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return BikeMsgF103.fromMessage(msg)
    }
}
