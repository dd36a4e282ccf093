package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object Protocol : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Returns it.versionString() unchanged; callers cast the Any result before use.
        return it.versionString()
    }
}
