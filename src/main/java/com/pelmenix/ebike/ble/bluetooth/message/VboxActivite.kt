package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object VboxActivite : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Returns it.A() unchanged; callers receive Any and must cast it.
        return it.A()
    }
}
