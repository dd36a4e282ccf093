/*
 * Wraps a ready-made command byte array as a message of a given device type; the array is sent
 * exactly as passed in.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType

open class BleCmdMessage(
    override val type: BleDeviceType,
    private val cmd: ByteArray,
) : AbsBleMessage() {
    override fun buildBytes(): ByteArray {
        return cmd
    }

    override fun copy(): BleCmdMessage {
        // The copy shares the same cmd array and takes the name via copyFrom.
        return BleCmdMessage(type, cmd).apply { copyFrom(this@BleCmdMessage) }
    }
}
