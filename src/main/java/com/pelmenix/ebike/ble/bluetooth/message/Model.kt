package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Returns it.stringValue() unchanged; callers receive Any and must cast to use it.
 */
internal object Model : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.stringValue()
    }
}
