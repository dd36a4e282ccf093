package com.pelmenix.ebike.module.other

import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.start.StartEnv
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The test page's password update: the fixed password goes to the linked bike's VBox over BLE. */
@RunWith(RobolectricTestRunner::class)
class TestPasswordJobTest : TestPagesBase() {

    @Test
    fun passwordUpdateIsWrittenToTheBike() {
        val page = testPage(homeWithBike())
        tap(page.binding.actionSendPasswordUpdate)
        StartEnv.runUntil("the password on the bike") { bike[BleApi.PASSWORD_UPDATE]?.contentEquals("456789".toByteArray()) == true }
    }
}
