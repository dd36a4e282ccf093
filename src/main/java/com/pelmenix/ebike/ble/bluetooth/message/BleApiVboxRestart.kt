/*
 * Returns payloadAsInt() of the restart message as its result value.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-重启*/
internal object BleApiVboxRestart : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.payloadAsInt()
}
