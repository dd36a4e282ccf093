/*
 * Checks the bike protocol against frames worked out in advance: building request frames,
 * reassembling replies from BLE notifications, rejecting corrupt frames and converting units. Each
 * parsing test uses its own BleBikeGattCallback, because a callback carries incomplete bytes from
 * one parseData call into the next. Hex strings go through bytes() so frames read as they appear
 * on the wire.
 */
package com.pelmenix.ebike.ble

import org.robolectric.RuntimeEnvironment
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.formatValue
import com.pelmenix.ebike.ble.bluetooth.message.parse.BikeMsgF104
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.DerRcmd
import com.pelmenix.ebike.ble.bluetooth.service.call.BleBikeGattCallback
import com.pelmenix.ebike.ble.utils.extend.getUnit2
import com.pelmenix.ebike.ble.utils.extend.getUnitH2
import com.pelmenix.ebike.ble.utils.extend.nan0
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import com.welranor.utils.AppUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bike frame: 02 | dst | src | sign(LE) | len(LE) | payload | CRC-16/XMODEM(LE) | 03.
 * Expected frames were worked out by hand from that layout.
 */
@RunWith(RobolectricTestRunner::class)
class BleFrameTest {

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication(), false)
    }

    @Test
    fun requestIsFramedForTheComponent() {
        assertArrayEquals(bytes("02 01 04 02 00 00 00 ce 21 03"), BleApi.SOFTWARE_VERSION(BleBikeType.MC).buildBytes())
        // The payload is set on a copy, not on the shared MAXMUM_SPEED_LIMIT definition.
        val limit = BleApi.MAXMUM_SPEED_LIMIT.copy().apply { payload = bytes("fa 00") }
        assertArrayEquals(bytes("02 01 04 02 01 02 00 fa 00 66 b6 03"), limit.buildBytes())
    }

    @Test
    fun replyFramesAreParsedIntoTheirValues() {
        val gatt = BleBikeGattCallback()
        // F104 status from the display, split over two notifications
        val f104 = bytes("02 04 03 04 f1 0a 00 00 00 80 3e 55 46 21 06 79 00 b8 2a 03")
        // The first eight bytes alone are not a whole frame, so the call returns an empty list and
        // holds them for the next call.
        assertTrue(gatt.parseData(f104.copyOfRange(0, 8))!!.isEmpty())
        // single() also asserts that exactly one message comes out once the rest arrives.
        val message = gatt.parseData(f104.copyOfRange(8, f104.size))!!.single()
        assertEquals(BleBikeType.Display, message.start)
        assertEquals(BleBikeType.APP, message.end)
        val status = message.formatValue<BikeMsgF104>()
        assertEquals(25.0f, status.speed, 0.001f)
        assertEquals(85, status.battaryPercent)
        assertEquals(70, status.cadenceRPM)
        assertEquals(60, status.battary2Percent)
        assertNull(status.battary3Percent)
        assertEquals(DerRcmd.DOWN, status.rdRcmd)
        assertEquals(DerRcmd.UP, status.fdRcmd)

        val odo = gatt.parseData(bytes("02 04 03 0d 01 04 00 40 e2 01 00 29 fb 03"))!!.single()
        assertEquals(12.3456f, odo.formatValue<Float>(), 0.0001f)
        val soc = gatt.parseData(bytes("02 04 05 07 f5 01 00 4b 84 08 03"))!!.single()
        // A reply and the request it answers share one cache key.
        assertEquals(BleApi.BATTERY_SOC(BleBikeType.Battery).cacheKey(), soc.cacheKey())
        assertEquals(75, soc.formatValue<Int>())
        val version = gatt.parseData(bytes("02 04 01 02 00 04 00 01 02 03 04 12 c2 03"))!!.single()
        assertEquals("1.2.3.4", version.formatValue<String>())
    }

    @Test
    fun framesSplitOrBackToBackInTheBufferAreAllDelivered() {
        // An empty-payload reply of the minimum length, split over two notifications
        val gatt = BleBikeGattCallback()
        // 3 + 7 bytes make the 10-byte minimum frame: 1 start, 1 destination, 1 source, 2 sign, 2
        // length, 2 CRC and 1 end byte, with no payload.
        assertTrue(gatt.parseData(bytes("02 04 01"))!!.isEmpty())
        assertEquals(1, gatt.parseData(bytes("02 00 00 00 98 41 03"))!!.size)
        // A stray byte, then two whole frames in one notification
        val soc = "02 04 05 07 f5 01 00 4b 84 08 03"
        val odo = "02 04 03 0d 01 04 00 40 e2 01 00 29 fb 03"
        // The leading ff is not a frame start and is skipped; both frames after it come back from
        // this one call.
        val both = gatt.parseData(bytes("ff $soc $odo"))!!
        // Compared as a set, so the order of the two messages is not checked.
        assertEquals(setOf(75, 12.3456f), both.map { it.formatValue<Any>() }.toSet())
        // Frames that keep arriving in three pieces are not cut after twenty pieces
        val frame = bytes(soc)
        // 8 frames × 3 pieces make 24 calls, more than twenty. Slices of 4, 4 and 3 bytes cover
        // the 11-byte frame, and each frame yields exactly one message.
        val parsed = (1..8).sumOf {
            listOf(0..3, 4..7, 8..10).sumOf { gatt.parseData(frame.sliceArray(it))!!.size }
        }
        assertEquals(8, parsed)
    }

    @Test
    fun badCrcUnknownComponentOrBrokenTailIsRejected() {
        // Each frame differs from the valid SOC reply in a single byte: the CRC, then the
        // destination, then the end byte.
        assertTrue(BleBikeGattCallback().parseData(bytes("02 04 05 07 f5 01 00 4b 84 09 03"))!!.isEmpty())
        assertTrue(BleBikeGattCallback().parseData(bytes("02 09 05 07 f5 01 00 4b 84 08 03"))!!.isEmpty())
        assertTrue(BleBikeGattCallback().parseData(bytes("02 04 05 07 f5 01 00 4b 84 08 04"))!!.isEmpty())
    }

    @Test
    fun unitHelpersFollowTheBikeUnit() {
        val address = "00:15:83:00:00:01"
        BikeUnitType.setUnitType(address, BikeUnitType.KM.value)
        // Units are stored per device address. With KM a value of 10 is unchanged; with MILES it
        // becomes 10 × 0.62137 = 6.2137.
        assertEquals(10f, 10.toUnitValue(address), 0.0001f)
        assertEquals("KM/H", getUnitH2(address))
        BikeUnitType.setUnitType(address, BikeUnitType.MILES.value)
        assertEquals(6.2137f, 10.toUnitValue(address), 0.0001f)
        assertEquals("MPH", getUnitH2(address))
        assertEquals("Miles", getUnit2(address))
        assertEquals(0f, Float.NaN.nan0(), 0f)
    }

    /**
     * Splits on single spaces and parses each token as base 16; toByte wraps, so ff becomes -1.
     */
    private fun bytes(hex: String) = hex.split(' ').map { it.toInt(16).toByte() }.toByteArray()
}
