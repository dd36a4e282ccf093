package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Returns it.payloadAsInt() unscaled; unlike MaxSpeed, no fixed-point conversion is applied.
 */
internal object HeartRate : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.payloadAsInt()
    }
}
