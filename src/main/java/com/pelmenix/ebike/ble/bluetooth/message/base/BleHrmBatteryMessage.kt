/*
 * Heart-rate-monitor battery message: its frame is always the single byte 0x02, and the battery
 * level is kept alongside it, outside the frame bytes.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

open class BleHrmBatteryMessage(
    var batteryLevel: Int = 0
) : BleHrmMessage() {

    companion object {
        /**
         * One shared default instance with level 0.
         */
        val defalt: BleHrmBatteryMessage = BleHrmBatteryMessage()

    }

    override var rawName: String = "HRM battery"

    override fun buildBytes(): ByteArray {
        return byteArrayOf(0x02)
    }

    override fun copy(): BleHrmBatteryMessage {
        return BleHrmBatteryMessage(batteryLevel).apply { copyFrom(this@BleHrmBatteryMessage) }
    }

}
