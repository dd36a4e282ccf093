package com.pelmenix.ebike.module.other

import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.start.StartEnv
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The test page's writes to the linked bike over BLE: the fixed password, the unit type and the top speed limit. */
@RunWith(RobolectricTestRunner::class)
class TestPasswordJobTest : TestPagesBase() {

    @Test
    fun passwordUnitTypeAndSpeedLimitAreWrittenToTheBike() {
        val page = testPage(homeWithBike())
        tap(page.binding.actionSendPasswordUpdate)
        StartEnv.runUntil("the password on the bike") { bike[BleApi.PASSWORD_UPDATE]?.contentEquals("456789".toByteArray()) == true }
        tap(page.binding.ceshiButton7)
        StartEnv.runUntil("the unit type on the bike") { bike[BleApi.DISPLAY_UNIT_TYPE]?.firstOrNull() == 1.toByte() }
        // 46 km/h, in tenths, low byte first.
        tap(page.binding.ceshiButton8)
        StartEnv.runUntil("the speed limit on the bike") { bike[BleApi.MAXMUM_SPEED_LIMIT]?.contentEquals(byteArrayOf(0xCC.toByte(), 0x01)) == true }
    }
}
