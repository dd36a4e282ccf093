package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object Vbox4gSign : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // The only decoder here that reads through payloadAsShort(); its value is returned unchanged.
        return it.payloadAsShort()
    }
}
