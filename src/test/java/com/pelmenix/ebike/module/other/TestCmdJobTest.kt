package com.pelmenix.ebike.module.other

import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.module.other.view.TestCmdActivity
import com.pelmenix.ebike.start.StartEnv
import com.pelmenix.ebike.start.StartEnv.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The command page: a raw frame typed in goes to the linked bike over BLE and its answer is shown. */
@RunWith(RobolectricTestRunner::class)
class TestCmdJobTest : TestPagesBase() {

    @Test
    fun rawCommandIsSentToTheBikeAndItsAnswerShown() {
        val page = testPage(homeWithBike())
        tap(page.binding.actionCmd)
        val cmd = open(TestCmdActivity::class.java, "the command page")
        cmd.binding.cmdStart.performClick()
        clickRow((StartEnv.shownDialog() as CommonSelectListDialog<*>).binding.recycleView, "Display")
        cmd.binding.cmdEnd.performClick()
        clickRow((StartEnv.shownDialog() as CommonSelectListDialog<*>).binding.recycleView, "APP")

        // A sign of other than four digits is refused: nothing is sent.
        cmd.binding.cmdEt.setText("04")
        tap(cmd.binding.actionCmd)
        assertEquals("请正确输入4位数指令（0122），不需要0X", toast())
        assertEquals("", cmd.binding.cmdTipsZxTv.text.toString())
        val sent = bike.requests.size

        // The display's odometer (sign 0x010D), read: the sign is typed as the frame holds it, low byte first.
        cmd.binding.cmdEt.setText("0D01")
        tap(cmd.binding.actionCmd)
        StartEnv.runUntil("the bike's answer") { cmd.binding.cmdTipsResultTv.text.startsWith("结果") }
        val odo = bike[BleApi.ODO]!!.joinToString("") { "%02X".format(it) }
        assertTrue(cmd.binding.cmdTipsResultTv.text.toString(), cmd.binding.cmdTipsResultTv.text.startsWith("结果：成功") &&
            cmd.binding.cmdTipsResultTv.text.contains(odo))
        assertTrue(bike.requests.drop(sent).any { it.start == BleBikeType.Display && it.sign == 0x010D })
    }
}
