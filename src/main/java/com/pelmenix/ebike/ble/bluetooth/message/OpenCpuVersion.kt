package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Returns it.versionString() unchanged, as the other version decoders GdVersion and SoftwareVersion do.
 */
internal object OpenCpuVersion : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.versionString()
    }
}
