package com.pelmenix.ebike.module.main

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import ble.BikeStandIn
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.dialog.SpeedLimitDialog
import com.pelmenix.ebike.module.main.dialog.UnitTypeDialog
import com.pelmenix.ebike.module.main.view.activity.BikeBatteryInfoActivity
import com.pelmenix.ebike.module.main.view.activity.BikeInfoActivity
import com.pelmenix.ebike.module.main.view.activity.BikeSettingActivity
import com.pelmenix.ebike.module.main.view.activity.BikeSettingInfoActivity
import com.pelmenix.ebike.module.main.view.activity.CustRidingModeActivity
import com.pelmenix.ebike.module.main.view.activity.CustRidingModeDetailsActivity
import com.pelmenix.ebike.module.main.view.activity.DiagnosisReportActivity
import com.pelmenix.ebike.start.StartEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import com.pelmenix.ebike.module.main.view.activity.HomeActivity

/**
 * The bike pages that read and write the bike over BLE, each from the program's start (a saved login, the
 * launcher, home, the app connected to the user's bike, here the bike stand-in) and opened as the bike tab and
 * the setting page open them: the motor and battery rows, the settings (unit type, speed limit, and a limit above
 * what the bike takes brought down to it), the setting info rows, and a custom riding mode written and read back.
 */
@RunWith(RobolectricTestRunner::class)
class BikeBlePagesTest {
    private lateinit var bike: BikeStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StartEnv.pointAppAtBackend()
        // A bike of its own (own address) a test, so the wait below is for this test's link.
        bike = StartEnv.startBike(BikeStandIn(address = "00:15:83:00:13:%02X".format(++users)))
        val name = "rider$users"
        val user = StartEnv.backend.addUser(name, Md5Utils.md5("secret1"), "$name@example.com")
        StartEnv.backend.addBike(user, BackendServer.Bike("b$users", "My bike", bike.address, motorSn = bike.motorSn))
        StartEnv.logIn(name, "secret1")
        StartEnv.launch()
        if (!StoreUtils.getBoolean("IS_XIEYI")) StartEnv.agree()
        // The home page connects to the selected bike.
        home = Robolectric.buildActivity(HomeActivity::class.java, StartEnv.nextPage("the home page")).setup()
        StartEnv.runUntil("the bike connection", 30_000) { BleManager.instance.isConnected(bike.address) }
    }

    private lateinit var home: ActivityController<HomeActivity>

    @After
    fun closeHome() {
        runCatching { home.pause().stop().destroy() }
        // As the app lets a bike go when the rider has none left: no reconnecting, the link closed before the
        // next test's bike (the BLE layer is process-wide).
        BleRepatConnect.instance.endRepat(true)
        BleManager.instance.disconnect()
        StartEnv.runUntil("the link closed") { !BleManager.instance.isConnecting(bike.address) }
    }

    /** Follows [open] (a RouterJump call or a tap) to its page, started with the intent the app gave it. */
    private fun open(open: () -> Unit): Activity {
        open()
        val next = StartEnv.nextPage("the page")
        val page = Class.forName(next.component?.className ?: error("opened $next"))
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(page as Class<Activity>, next).setup().get()
    }

    /** The value shown beside the row title [title] (the row's next text), or null while there is none. */
    private fun rowValue(title: String): String? {
        fun find(view: View): TextView? {
            if (view is TextView && view.text.toString() == title) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        val label = find(currentActivity()!!.window.decorView) ?: return null
        val row = label.parent as ViewGroup
        return (row.getChildAt(row.indexOfChild(label) + 1) as TextView).text.toString()
    }

    private fun string(id: Int) = app.getString(id)

    /** A register's number as the bike holds it (little-endian). */
    private fun le(bytes: ByteArray) = bytes.foldIndexed(0) { i, acc, b -> acc or ((b.toInt() and 0xff) shl (8 * i)) }

    @Test
    fun motorRowsComeFromTheBikeAndAnErrorOpensItsReport() {
        bike.set(BleApi.SOFTWARE_VERSION(BleBikeType.MC), BikeStandIn.bytes(3, 4, 0, 0))
        bike.set(BleApi.BOOT_VERSION(BleBikeType.MC), BikeStandIn.bytes(9, 8, 0, 0))
        bike.set(BleApi.ERROR_CODE(BleBikeType.MC), BikeStandIn.int(0x13))
        val page = open { RouterJump.openBikeInfo(1, 0) } as BikeInfoActivity
        StartEnv.runUntil("the motor rows") {
            rowValue(string(R.string.ui_page_ebike_motor_sn)) == bike.motorSn &&
                rowValue(string(R.string.ui_page_ebike_error_code)) != null &&
                rowValue(string(R.string.ui_page_ebike_software_version))?.startsWith("3.4") == true &&
                rowValue(string(R.string.ui_page_ebike_boot_version))?.startsWith("9.8") == true &&
                rowValue(string(R.string.ui_page_ebike_hardware_version)) == "H2.1"
        }
        assertEquals(0x13, page.viewModel.errorCode)
        val report = open {
            page.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }
        assertTrue(report is DiagnosisReportActivity)
        assertEquals("0x13", (report as DiagnosisReportActivity).binding.tvCode.text.toString())
    }

    @Test
    @Config(qualifiers = "h2000dp") // all the battery's rows on screen
    fun batteryPageShowsTheBatterysRows() {
        val page = open { RouterJump.openBikeInfo(3, 1) }
        assertTrue(page is BikeBatteryInfoActivity)
        StartEnv.runUntil("the battery rows") {
            rowValue(string(R.string.ui_page_ebike_battery_manufacturer)) == "Cellco" &&
                rowValue(string(R.string.ui_page_ebike_cycle_count)) == "42 Cycle"
        }
        assertEquals("80 %", rowValue(string(R.string.ui_page_ebike_battery_soc)))
        assertEquals("BT24000001", rowValue(string(R.string.ui_page_ebike_battery_sn)))
    }

    @Test
    fun speedLimitAboveWhatTheBikeTakesIsBroughtDownToIt() {
        StartEnv.backend.speedLimit = 50
        val page = open { RouterJump.openBikeSetting() } as BikeSettingActivity
        StartEnv.runUntil("the bike's limit") { page.viewModel.speedLimit == 25f }
        StartEnv.settle(600)
        page.binding.speedLimitLiv.performClick()
        StartEnv.runUntil("the speed limit dialog") { StartEnv.shownDialog() is SpeedLimitDialog }
        val dialog = StartEnv.shownDialog() as SpeedLimitDialog
        // The slider runs from 5 to the server's 50 km/h; the rider takes it to the top.
        dialog.binding.seekBar.progress = dialog.binding.seekBar.max
        assertEquals(50f, dialog.speedLimit)
        dialog.binding.okButton.performClick()
        StartEnv.runUntil("the limit read back") { page.viewModel.speedLimit == 46f }
        assertEquals(460, le(bike[BleApi.MAXMUM_SPEED_LIMIT]!!))
        assertTrue(page.viewModel.speedLimitText.value!!.startsWith("46"))
    }

    @Test
    fun unitTypeChosenIsWrittenToTheBike() {
        val page = open { RouterJump.openBikeSetting() } as BikeSettingActivity
        StartEnv.runUntil("the unit") { page.viewModel.unitType.value == BikeUnitType.KM }
        StartEnv.settle(600)
        page.binding.unitTypeLiv.performClick()
        StartEnv.runUntil("the unit dialog") { StartEnv.shownDialog() is UnitTypeDialog }
        val dialog = StartEnv.shownDialog() as UnitTypeDialog
        dialog.binding.milesCheckBox.performClick()
        dialog.binding.okButton.performClick()
        StartEnv.runUntil("the new unit") { page.viewModel.unitType.value == BikeUnitType.MILES }
        assertEquals(1, le(bike[BleApi.DISPLAY_UNIT_TYPE]!!))
    }

    @Test
    fun settingInfoRowsComeFromTheBike() {
        open { RouterJump.openBikeSettingInfo() } as BikeSettingInfoActivity
        StartEnv.runUntil("the setting info rows") {
            rowValue(string(R.string.ui_page_ebike_settings_info_frame_number)) == "FR24000001" &&
                rowValue(string(R.string.ui_page_ebike_settings_info_walk_speed)) != null
        }
        assertTrue(rowValue(string(R.string.ui_page_ebike_settings_info_wheel_diameter))!!.endsWith("inch"))
        assertTrue(rowValue(string(R.string.ui_page_ebike_settings_info_max_speed))!!.startsWith("25"))
    }

    @Test
    fun customRidingModeEditedOnTheBarIsWrittenAndReadBack() {
        val settings = open { RouterJump.openBikeSetting() } as BikeSettingActivity
        StartEnv.settle(600)
        val list = open { settings.binding.customRidingModesLiv.performClick() } as CustRidingModeActivity
        StartEnv.runUntil("the modes' values") { list.viewModel.ridingModes.value!!.all { it.checkChart() } }
        StartEnv.runUntil("the ECO row") { StartEnv.screenText().contains("20 % / 20 % / 20 %") }
        val details = open {
            list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        } as CustRidingModeDetailsActivity
        assertEquals(AssisLevel.ECO, details.viewModel.getCurrentData().value!!.assisLevel)
        // The rider drags the assist ratio bar's thumb from 20 to 70.
        val bar = details.binding.b
        fun touch(action: Int, value: Float) {
            val x = bar.paddingLeft + value / 100f * (bar.width - bar.paddingLeft - bar.paddingRight)
            val t = SystemClock.uptimeMillis()
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.height / 2f, 0))
        }
        assertTrue(bar.width > 0)
        touch(MotionEvent.ACTION_DOWN, 20f)
        touch(MotionEvent.ACTION_MOVE, 70f)
        touch(MotionEvent.ACTION_UP, 70f)
        assertEquals(70, details.viewModel.getCurrentData().value!!.assisSize)
        assertTrue(details.viewModel.isModified())
        details.binding.g.run { e(getActionCount() - 1) }.view!!.performClick()
        StartEnv.runUntil("the save") { details.isFinishing }
        assertEquals(70, le(bike[BleApi.ASSIST_RATIO(AssisLevel.ECO, AssistRatioType.SUPPORT)]!!))
        StartEnv.runUntil("the new value read back") { list.viewModel.ridingModes.value!![0].assisSize == 70 }
    }

    companion object {
        private var users = 0
    }
}
