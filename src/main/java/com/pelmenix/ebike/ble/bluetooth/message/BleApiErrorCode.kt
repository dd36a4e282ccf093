/*
 * Decodes a bike message into its payload Int, returned raw without lookup.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiErrorCode : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.payloadAsInt()
    }
}
