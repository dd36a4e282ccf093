package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Returns it.payloadAsInt() unchanged; unlike Odo, it reads through payloadAsInt(), not payloadAsFloat().
 */
internal object OdoRange : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.payloadAsInt()
    }
}
