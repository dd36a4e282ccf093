/*
 * Decodes a bike message into the version text that versionString builds from it.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiBootVersion : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        return msg.versionString()
    }
}
