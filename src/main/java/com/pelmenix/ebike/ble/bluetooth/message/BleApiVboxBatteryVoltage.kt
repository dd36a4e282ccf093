/*
 * Decodes battery voltage as payloadAsShort() divided by 100, so a payload of 3650 gives 36.5f.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage

/**V盒-电池电压*/
internal object BleApiVboxBatteryVoltage : (BikeMessage) -> Any {
    override fun invoke(it: BikeMessage) = it.payloadAsShort() / 100f
}
