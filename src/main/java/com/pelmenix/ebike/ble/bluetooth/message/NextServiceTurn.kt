package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object NextServiceTurn : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Uses payloadAsLong(), not payloadAsInt(), scaled by one tenth; a raw 120 yields about 12.0.
        return it.payloadAsLong() * 0.1f
    }
}
