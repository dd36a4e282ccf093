package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object Odo : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Returns it.payloadAsFloat() as is; Trip decodes with the same call.
        return it.payloadAsFloat()
    }
}
