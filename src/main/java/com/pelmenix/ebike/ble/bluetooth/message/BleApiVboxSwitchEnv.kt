/*
 * Returns payloadAsInt() of the environment-switch message as its result value.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-环境切换*/
internal object BleApiVboxSwitchEnv : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.payloadAsInt()
}
