/*
 * Each heart-rate job runs in its own subclass of HrmFlow. HrmFlow's setUp points the app at the
 * backend, grants the Bluetooth permissions, switches the shadow adapter on, starts a
 * HeartRateMonitorStandIn, registers and logs in a rider and walks the launcher to home. Pages are
 * then reached as the app reaches them: a RouterJump call or a tap starts an intent,
 * StartEnv.nextPage takes it, and open builds that activity from the same intent after checking
 * its component. tap finds visible text in the front activity's view tree and climbs to the
 * clickable view. The tests then wait with StartEnv.runUntil on screen text, BleManager link
 * state, HeartRateManage values and the stored monitor address.
 */
package com.pelmenix.ebike.module.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.main.view.fragment.RidingStatusFragment
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.BleRoundTripTest
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.liveData
import com.pelmenix.ebike.ble.bluetooth.message.base.BleHrmBatteryMessage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.device.view.activity.HrmConnectActivity
import com.pelmenix.ebike.module.device.view.activity.HrmInfoActivity
import com.pelmenix.ebike.module.device.view.activity.HrmSelectTypeActivity
import com.pelmenix.ebike.module.device.view.activity.HrmTrainingActivity
import com.pelmenix.ebike.module.user.view.activity.setting.SettingActivity
import com.pelmenix.ebike.start.StartEnv
import hrm.HeartRateMonitorStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlin.math.abs
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The heart-rate monitor jobs from the start (logged in, pages opened through their routes as the app opens
 * them), with the monitor stand-in in reach: pick the monitor type, find and connect the monitor, watch its
 * live rate on the info page and forget it, get it back after a dropped link, set the training modes. The BLE
 * layer is process-wide, so each job is a class of its own (a fresh JVM each).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BleRoundTripTest.DeferredGatt::class])
abstract class HrmFlow {
    /**
     * A getter rather than a stored value, so each access returns the application of the test now
     * running.
     */
    protected val app get() = RuntimeEnvironment.getApplication()
    /**
     * Started anew in setUp; tests stop and restart it, or set inReach to false, to drive the
     * link.
     */
    protected lateinit var monitor: HeartRateMonitorStandIn
    /**
     * The rider from setUp; HrmRidingTest attaches a bike to this account.
     */
    protected lateinit var user: BackendServer.User

    @Before
    fun setUp() {
        StartEnv.pointAppAtBackend()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // Switches the shadow default adapter on, so the BLE layer finds Bluetooth enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        monitor = HeartRateMonitorStandIn().start()
        // addUser takes the password's MD5 while logIn takes the plain text, so both must be
        // derived from the same password.
        user = StartEnv.backend.addUser("rider", Md5Utils.md5("secret1"), "rider@example.com")
        StartEnv.logIn("rider", "secret1")
        StartEnv.launch()
        // Called unconditionally here, whereas BikePagesTest calls agree only while the IS_XIEYI
        // flag is unset.
        StartEnv.agree()
        // Takes the home page's intent but builds no activity for it; HrmRidingTest builds
        // HomeActivity itself when it needs one.
        StartEnv.nextPage("the home page")
        // Taps count only after the clock's first 500 ms.
        StartEnv.settle(1_000)
    }

    /** The connect page for monitors whose name matches [keywords], once it lists the monitor. */
    protected fun connectPage(keywords: String): Activity {
        // The keywords travel as the connect page's FLAG_TYPE extra, as HrmSelectTypeTest checks;
        // an empty string lists every device.
        RouterJump.openHeartRateConnect(keywords)
        val page = open(StartEnv.nextPage("the connect page"), HrmConnectActivity::class.java)
        // Waits for the scan to list the monitor's name, so that a later tap on that name finds a
        // row.
        StartEnv.runUntil("the monitor in the list") { StartEnv.screenText().contains(monitor.name) }
        return page
    }

    /**
     * route runs only for its side effect, for example a RouterJump function reference; the page's
     * simple name labels the wait.
     */
    protected fun <A : Activity> open(route: () -> Any?, page: Class<A>): A {
        route()
        return open(StartEnv.nextPage(page.simpleName), page)
    }

    protected fun <A : Activity> open(intent: Intent, page: Class<A>): A {
        // Fails at once if the app started some activity other than page; the check compares full
        // class names.
        assertEquals(page.name, intent.component?.className)
        // setup() takes the activity through create, start and resume before the settle runs.
        return Robolectric.buildActivity(page, intent).setup().get().also { StartEnv.settle(200) }
    }

    /** Taps the list row (or the view) that shows [text] on the screen in front. */
    protected fun tap(text: String) {
        var found: View? = null
        fun find(view: View) {
            // Depth-first search that keeps the first match. It skips any view that is not shown,
            // so text in a hidden view or under a hidden parent is never chosen. The match is by
            // contains, so a longer label that includes text also counts.
            if (found != null || !view.isShown) return
            if (view is TextView && view.text.contains(text)) found = view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(com.welranor.utils.ui.currentActivity()!!.window.decorView)
        var view: View = found ?: throw AssertionError("no \"$text\" on screen:\n${StartEnv.screenText()}")
        // Climbs from the text to the first ancestor with a click listener, to a direct child of a
        // RecyclerView (the list row, whose click the adapter handles), or to the root, whichever
        // comes first.
        while (view.parent !is RecyclerView && view.parent is View && !view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        StartEnv.settle(200)
    }
}

/**
 * The select page lists the monitor types the backend serves, and each choice opens the connect
 * page with that type's name filter.
 */
class HrmSelectTypeTest : HrmFlow() {
    @Test
    fun selectTypeListsTheServersTypesAndOpensTheConnectPageForOne() {
        open(RouterJump::openHeartRateSelect, HrmSelectTypeActivity::class.java)
        StartEnv.runUntil("the monitor types") { StartEnv.screenText().contains("Arm band") }
        assertTrue(StartEnv.screenText().contains("Chest strap"))

        // The connect page is only started, not built, so only its intent is checked.
        tap("Chest strap")
        val connect = StartEnv.nextPage("the connect page")
        assertEquals(HrmConnectActivity::class.java.name, connect.component?.className)
        assertEquals("HR-Strap.*", connect.getStringExtra("FLAG_TYPE"))

        // No connect activity was built, so the select page is still in front for this second tap;
        // All devices passes an empty filter.
        tap("All devices")
        assertEquals("", StartEnv.nextPage("the unfiltered connect page").getStringExtra("FLAG_TYPE"))
    }
}

class HrmConnectTest : HrmFlow() {
    @Test
    fun connectFindsTheMonitorConnectsAndRemembersIt() {
        // Because the page must list the monitor, the monitor's name has to match the chest-strap
        // pattern.
        val page = connectPage("HR-Strap.*")
        tap(monitor.name)
        StartEnv.runUntil("the connection") { BleManager.instance.isHeartRateConnected() }

        val info = StartEnv.nextPage("the info page")
        assertEquals(HrmInfoActivity::class.java.name, info.component?.className)
        // After a successful connection the connect page finishes itself and the info page opens.
        assertTrue(page.isFinishing)
        // The address is saved under hrmMacInfoKey in the default store, which is what the connect
        // page reads back on the next visit.
        assertEquals(monitor.address, StoreUtils.getString(SpKey.hrmMacInfoKey(), "", "default"))

        // The next visit lists it under "My sensors", connected.
        connectPage("")
        // The monitor is listed this time by its address.
        StartEnv.runUntil("the remembered monitor") { StartEnv.screenText().contains(monitor.address) }
    }
}

class HrmConnectFailTest : HrmFlow() {
    @Test
    fun aFailedConnectionLeavesTheConnectPageAndStoresNothing() {
        val page = connectPage("")
        // Taken out of reach before the tap, so the connection attempt that the tap starts cannot
        // succeed.
        monitor.inReach = false
        tap(monitor.name)
        // The wait for the dialog must come first: waiting only for no dialog would pass before
        // the attempt even began. The attempt then gets up to 30 s to give up.
        StartEnv.runUntil("the loading dialog") { StartEnv.shownDialog() != null }
        StartEnv.runUntil("the failed connection", 30_000) { StartEnv.shownDialog() == null }

        assertFalse(BleManager.instance.isHeartRateConnected())
        assertFalse(page.isFinishing)
        // The stored address stays at the empty default.
        assertEquals("", StoreUtils.getString(SpKey.hrmMacInfoKey(), "", "default"))
        // The failure started no page at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

class HrmInfoTest : HrmFlow() {
    @Test
    fun infoShowsTheLiveRateAndForgettingDisconnects() {
        connectPage("")
        tap(monitor.name)
        val info = open(StartEnv.nextPage("the info page"), HrmInfoActivity::class.java)
        assertTrue(StartEnv.screenText().contains(monitor.address))
        // statusIv is visible while the link is up; HrmReconnectTest follows it through a drop.
        assertEquals(View.VISIBLE, info.binding.statusIv.visibility)

        // The page samples the rate every 5 s; the monitor climbs a beat a second.
        StartEnv.runUntil("three samples", 30_000) { HeartRateManage.get().heartRates.value!!.size >= 3 }
        val samples = HeartRateManage.get().heartRates.value!!
        // Because samples are 5 s apart on a rising rate, the last must exceed the first, and no
        // sample can pass the monitor's present rate.
        assertTrue(samples.toString(), samples.last() > samples.first() && samples.last() <= monitor.heartRate)
        // The page shows the highest sample truncated to a whole number; for example, a maximum of
        // 72.0 must read "72 BPM".
        assertTrue(StartEnv.screenText().contains("${samples.max().toInt()} BPM"))
        // The level arrives through the battery message's LiveData, and the device service must
        // then report the same number.
        StartEnv.runUntil("the battery level") {
            (BleHrmBatteryMessage.defalt.liveData.value as? BleHrmBatteryMessage)?.batteryLevel == monitor.battery
        }
        assertEquals(monitor.battery, RouterManage.deviceService()!!.getBatteryLevel())

        tap("Delete device")
        // Delete device asks for confirmation in a material dialog, and its positive button
        // confirms.
        StartEnv.shownDialog()!!.findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_positive)!!.performClick()
        StartEnv.runUntil("the disconnect") { !BleManager.instance.isHeartRateConnected() }
        assertTrue(info.isFinishing)
        // Forgetting the monitor also clears the stored address.
        assertEquals("", StoreUtils.getString(SpKey.hrmMacInfoKey(), "", "default"))
    }
}

class HrmReconnectTest : HrmFlow() {
    @Test
    fun aDroppedMonitorIsReconnectedWhenItIsBack() {
        connectPage("")
        tap(monitor.name)
        val info = open(StartEnv.nextPage("the info page"), HrmInfoActivity::class.java)

        monitor.stop()
        // The test never taps between the drop and the return, so the VISIBLE state below means
        // the app reconnected on its own.
        StartEnv.runUntil("the dropped link") { info.binding.statusIv.visibility == View.GONE }
        monitor.start()
        StartEnv.runUntil("the reconnection") { info.binding.statusIv.visibility == View.VISIBLE }
        assertTrue(BleManager.instance.isHeartRateConnected())
    }
}

class HrmTrainingTest : HrmFlow() {
    @Test
    fun trainingFromTheSettingsTurnsOneAssistModeOnAtATime() {
        // Set before the training page opens, so the page starts with the work switch checked.
        HeartRateManage.hrmWorkModeSwitch = true
        open(RouterJump::openSetting, SettingActivity::class.java).binding.heartRateLiv!!.performClick()
        val training = open(StartEnv.nextPage("the training page"), HrmTrainingActivity::class.java)
        assertTrue(training.binding.workSwitch.isChecked)

        // The switch is marked pressed before it is checked, as a real touch would leave it.
        training.binding.easySwitch.isPressed = true
        training.binding.easySwitch.isChecked = true

        // Turning easy mode on turns work mode off, both in HeartRateManage and on the work
        // switch.
        assertTrue(HeartRateManage.hrmEasyModeSwitch)
        assertFalse(HeartRateManage.hrmWorkModeSwitch)
        assertFalse(training.binding.workSwitch.isChecked)
    }
}

class HrmRidingTest : HrmFlow() {
    @Test
    fun theRidingDashboardShowsTheRateAndTrainingSetsTheBikesAssist() {
        val bike = StartEnv.startBike()
        // Registered with the bike's own address and motor serial, so that home selects and
        // connects this bike.
        StartEnv.backend.addBike(user, BackendServer.Bike("b1", "Commuter", bike.address, motorSn = bike.motorSn))
        connectPage("")
        tap(monitor.name)
        StartEnv.nextPage("the info page")
        // Training for a rate below the rider's: every 15 readings the assist of each level goes up.
        HeartRateManage.hrmWorkModeValue = 40
        HeartRateManage.hrmWorkModeSwitch = true
        // Built only after the monitor is connected and training is set, so home starts with both
        // in place.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartEnv.runUntil("the bike connection", 30_000) { BleManager.instance.isConnected(bike.address) }
        StartEnv.runUntil("the riding tab") { home.binding.c.currentItem == 1 }
        val status = StartEnv.fragments(home).filterIsInstance<RidingStatusFragment>().single()
        StartEnv.runUntil("the rate on the dashboard") {
            // Allows 2 beats of difference between the dashboard and the monitor, because the
            // monitor's rate keeps climbing between reads.
            status.binding.heartText.isShown &&
                status.binding.heartText.text.toString().toIntOrNull()?.let { abs(it - monitor.heartRate) <= 2 } == true
        }
        // The message sign for the ECO support assist ratio, matched against the signs of the
        // bike's requests.
        val eco = BleApi.ASSIST_RATIO(AssisLevel.ECO, AssistRatioType.SUPPORT).sign
        // Waits up to 40 s for a request with that sign and a non-empty payload; its first byte
        // must then be above 50.
        StartEnv.runUntil("the assist raised", 40_000) { bike.requests.any { it.sign == eco && it.payload.isNotEmpty() } }
        assertTrue(bike.requests.first { it.sign == eco && it.payload.isNotEmpty() }.payload[0] > 50)
    }
}

