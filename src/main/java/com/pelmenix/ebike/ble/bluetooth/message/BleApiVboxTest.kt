/*
 * Returns payloadAsInt() of the test message as its result value.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-测试*/
internal object BleApiVboxTest : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.payloadAsInt()
}
