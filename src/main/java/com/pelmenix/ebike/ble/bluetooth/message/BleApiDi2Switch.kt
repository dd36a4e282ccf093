/*
 * Decodes a bike message into its payload Int, with no further mapping.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiDi2Switch : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.payloadAsInt()
    }
}
