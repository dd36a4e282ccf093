/*
 * Heart-rate message whose frame is always the single byte 0x01, while the current rate and a list
 * of rates are kept alongside it, outside the frame.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

open class BleHrmRateMessage(
    var heartRate: Int = 0,
    var heartRates: List<Int> = emptyList()

) : BleHrmMessage() {

    companion object {
        val defalt: BleHrmRateMessage = BleHrmRateMessage()

    }

    override var rawName: String = "Heart Rate"

    override fun buildBytes(): ByteArray {
        return byteArrayOf(0x01)
    }

    override fun copy(): BleHrmRateMessage {
        // The copy refers to the same heartRates list.
        return BleHrmRateMessage(heartRate, heartRates).apply { copyFrom(this@BleHrmRateMessage) }
    }
}
