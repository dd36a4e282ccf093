package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object SoftwareVersion : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        // Returns it.versionString() unchanged, the same decoding as GdVersion and OpenCpuVersion.
        return it.versionString()
    }
}
