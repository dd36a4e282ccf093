package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object Trip : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Returns it.payloadAsFloat() as is, the same decoding Odo uses.
        return it.payloadAsFloat()
    }
}
