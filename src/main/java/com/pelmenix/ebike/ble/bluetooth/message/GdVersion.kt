package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**
 * Stateless decoder that returns it.versionString() unscaled; the result is typed Any, so callers must cast.
 */
internal object GdVersion : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage): Any {
        return it.versionString()
    }
}
