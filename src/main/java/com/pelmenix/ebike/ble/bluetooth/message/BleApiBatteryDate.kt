/*
 * Renders three payload bytes as one hyphen-joined string, reading indices 3, 2 and 1 in that
 * order. If readByteAt gives null, that part prints as the text null, because ?. also yields null
 * there.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.formatDatePart
import com.welranor.utils.other.readByteAt
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiBatteryDate : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        // Byte 3 is appended as is, bytes 2 and 1 are formatted
        return "${(msg.payload.readByteAt(3))}-${(msg.payload.readByteAt(2))?.formatDatePart()}-${(msg.payload.readByteAt(1))?.formatDatePart()}"
    }
}
