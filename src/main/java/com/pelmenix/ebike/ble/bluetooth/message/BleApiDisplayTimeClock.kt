/*
 * Builds one string from six payload bytes: indices 5, 4 and 3 joined by hyphens, then a space,
 * then indices 2, 1 and 0 joined by colons, each passed through formatDatePart. A null byte
 * renders as the text null.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.formatDatePart
import com.welranor.utils.other.readByteAt
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

internal object BleApiDisplayTimeClock : (BikeMessage) -> Any {
    override fun invoke(msg: BikeMessage): Any {
        // Bytes are read from index 5 down to 0
        return "${(msg.payload.readByteAt(5))?.formatDatePart()}-${(msg.payload.readByteAt(4))?.formatDatePart()}-${(msg.payload.readByteAt(3))?.formatDatePart()}" +
                " ${(msg.payload.readByteAt(2))?.formatDatePart()}:${(msg.payload.readByteAt(1))?.formatDatePart()}:${(msg.payload.readByteAt(0))?.formatDatePart()}"
    }
}
