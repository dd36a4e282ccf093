package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object VboxActivite : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Returns it.payloadAsInt() unchanged; callers receive Any and must cast it.
        return it.payloadAsInt()
    }
}
