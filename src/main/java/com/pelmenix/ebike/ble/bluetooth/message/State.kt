package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object State : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Returns it.payloadAsInt() unchanged; any interpretation of the returned value happens in callers.
        return it.payloadAsInt()
    }
}
