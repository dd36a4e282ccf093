package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Returns it.payloadAsInt() unscaled; callers cast the Any result to the concrete type.
 */
internal object MotorPower : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.payloadAsInt()
    }
}
