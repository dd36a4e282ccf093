/*
 * Divides the integer payload by 10 as a float, so a raw 255 gives 25.5.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object MaxSpeedLimit : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.payloadAsInt() / 10F
    }
}
