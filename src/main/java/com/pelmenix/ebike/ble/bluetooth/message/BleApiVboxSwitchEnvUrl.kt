/*
 * Returns the message's stringValue() result as the current URL after an environment switch.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-环境切换获取当前URL*/
internal object BleApiVboxSwitchEnvUrl : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.stringValue()
}
