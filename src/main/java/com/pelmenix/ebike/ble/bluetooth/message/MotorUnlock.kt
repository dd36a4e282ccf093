package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Passes it.payloadAsInt() through with no mapping; callers interpret the returned value.
 */
internal object MotorUnlock : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.payloadAsInt()
    }
}
