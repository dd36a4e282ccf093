package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import kotlin.math.pow

internal object PowerDcCurrent : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Fixed-point value with 24 fractional bits; sign is dropped
        return (kotlin.math.abs(it.payloadAsInt()).toFloat() / 2.0.pow(24.0).toFloat())
    }
}
