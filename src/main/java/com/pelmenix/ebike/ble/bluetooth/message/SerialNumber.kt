package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object SerialNumber : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Returns it.stringValue() unchanged; no trimming or validation is done here.
        return it.stringValue()
    }
}
