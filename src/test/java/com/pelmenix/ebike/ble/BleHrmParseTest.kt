package com.pelmenix.ebike.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.pelmenix.ebike.ble.bluetooth.message.base.BleHrmBatteryMessage
import com.pelmenix.ebike.ble.bluetooth.message.base.BleHrmRateMessage
import com.pelmenix.ebike.ble.bluetooth.service.call.BleHrmGattCallback
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The monitor's notifications as the app reads them: Heart Rate Measurement (flags, then the rate as uint8 or,
 * with flag bit 0, uint16 LE; bit 3 adds a 2-byte energy field, bit 4 RR intervals) and Battery Level (one
 * byte, 0..100). A payload shorter than its flags promise gives no message.
 */
@RunWith(RobolectricTestRunner::class)
class BleHrmParseTest {
    private val callback = BleHrmGattCallback()

    private fun parse(short: String, hex: String) = callback.parseMessages(true,
        BluetoothGattCharacteristic(UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb"), 0, 0).apply {
            value = hex.split(' ').map { it.toInt(16).toByte() }.toByteArray()
        })

    private fun rate(hex: String) = parse("2a37", hex).map { (it as BleHrmRateMessage).heartRate }

    private fun battery(hex: String) = parse("2a19", hex).map { (it as BleHrmBatteryMessage).batteryLevel }

    @Test
    fun heartRateIsReadInTheWidthItsFlagsGive() {
        assertEquals(listOf(72), rate("00 48"))
        assertEquals(listOf(300), rate("01 2c 01"))
        assertEquals(listOf(72), rate("18 48 10 00 20 03"))
    }

    @Test
    fun aMeasurementShorterThanItsFlagsPromiseIsDropped() {
        assertEquals(emptyList<Int>(), rate("00"))
        assertEquals(emptyList<Int>(), rate("01 48"))
        assertEquals(emptyList<Int>(), rate("08 48 10"))
    }

    @Test
    fun batteryLevelIsOneByteUpToAHundred() {
        assertEquals(listOf(90), battery("5a"))
        assertEquals(emptyList<Int>(), battery("65"))
        assertEquals(emptyList<Int>(), battery("5a 00"))
        assertEquals(emptyList<Int>(), parse("2a38", "00 48"))
    }
}
