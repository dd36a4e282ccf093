/*
 * Scales the integer payload by one tenth, so a raw 250 yields about 25.0.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object MaxSpeed : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.payloadAsInt() * 0.1f
    }
}
