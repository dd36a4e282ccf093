package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Same read as HeartRate; the raw it.payloadAsInt() value is passed through unchanged.
 */
internal object HumanPower : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.payloadAsInt()
    }
}
