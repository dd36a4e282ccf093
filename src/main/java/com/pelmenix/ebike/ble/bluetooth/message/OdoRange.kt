package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Returns it.A() unchanged; unlike Odo, it reads through A(), not z().
 */
internal object OdoRange : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.A()
    }
}
