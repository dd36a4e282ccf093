/*
 * Divides the long payload, as a float, by 32768: a raw 98304 yields 3.0, and negative values stay
 * negative.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import kotlin.math.pow

internal object PowerDcVoltage : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Fixed-point value with 15 fractional bits
        return (it.payloadAsLong().toFloat() / 2.0.pow(15.0).toFloat())
    }
}
