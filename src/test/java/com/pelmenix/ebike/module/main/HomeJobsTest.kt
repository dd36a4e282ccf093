package com.pelmenix.ebike.module.main

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmenix.ebike.module.main.view.fragment.RidingStatusFragment
import backend.BackendServer
import ble.BikeStandIn
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.module.main.view.activity.DevicesConnectActivity
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.main.view.fragment.DiscoverFragment
import com.pelmenix.ebike.module.main.view.fragment.DiscoverMoreFragment
import com.pelmenix.ebike.module.main.view.fragment.NewsFragment
import com.pelmenix.ebike.module.main.view.activity.BikeModelActivity
import com.pelmenix.ebike.module.main.view.activity.FindDealarsActivity
import com.pelmenix.ebike.module.other.view.H5Activity
import com.pelmenix.ebike.module.main.view.fragment.EBikeFragment
import com.pelmenix.ebike.start.StartEnv
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.welranor.utils.encryption.Md5Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.android.controller.ActivityController
import com.pelmenix.ebike.module.main.dialog.BikeBindInputDialog
import com.pelmenix.ebike.module.main.dialog.BikeUpdateSnDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import com.pelmenix.ebike.module.main.dialog.BikeSelectDialog
import com.welranor.utils.other.store.StoreUtils

/**
 * The home page's jobs from the start: a saved login leads from the launcher to the home page, whose tabs show
 * the bike (from the backend stand-in and, over BLE, from the bike stand-in), the riding pages, discover and me.
 */
@RunWith(RobolectricTestRunner::class)
abstract class HomeJobs {
    protected val backend get() = StartEnv.backend
    protected lateinit var user: BackendServer.User
    protected lateinit var bike: BikeStandIn
    protected lateinit var userName: String

    @Before
    fun setUp() {
        StartEnv.pointAppAtBackend()
        // The backend stand-in outlives a test: each test logs in as a rider of its own.
        userName = "rider${System.nanoTime()}"
        user = backend.addUser(userName, Md5Utils.md5("secret1"), "$userName@example.com")
        // A bike of its own too: the backend knows the addresses bound in earlier tests.
        val n = System.nanoTime()
        bike = StartEnv.startBike(BikeStandIn(address = "00:15:83:%02X:%02X:%02X".format(n shr 16 and 255, n shr 8 and 255, n and 255)))
    }

    protected fun bindBike(id: String, name: String, address: String, imei: String = "") =
        backend.addBike(user, BackendServer.Bike(id, name, address, motorSn = if (address == bike.address) bike.motorSn else "MC$id", imei = imei))

    /** Logged in, the launcher (after the privacy terms) leads home: the home page as the app starts it. */
    protected fun home(): HomeActivity {
        StartEnv.logIn(userName, "secret1")
        StartEnv.launch()
        StartEnv.agree()
        val intent = StartEnv.nextPage("the home page")
        assertEquals(HomeActivity::class.java.name, intent.component?.className)
        return start(HomeActivity::class.java, intent).also {
            // Not riding, the home page turns to the riding tab once the ride's state is known.
            StartEnv.runUntil("the riding tab") { it.binding.c.currentItem == 1 }
        }
    }

    /** The pages started here; the app's activity stack outlives a test, so each test closes its pages. */
    protected val pages = mutableListOf<ActivityController<*>>()

    protected fun <T : Activity> start(page: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(page, intent).also { pages += it }.setup().get()

    @After
    fun closePages() {
        StartEnv.shownDialog()?.dismiss()
        pages.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        BleManager.instance.disconnect()
    }

    protected inline fun <reified T : Fragment> HomeActivity.tab(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()
}

class HomeJobsTest : HomeJobs() {
    @Test
    fun tabsOpenAndSwitch() {
        val home = home()
        assertTrue(home.supportFragmentManager.fragments.any { it is EBikeFragment })
        home.selectTab(0)
        StartEnv.runUntil("the bike tab") { home.binding.c.currentItem == 0 }
        // Granted the heart-rate privilege, the rider sees its icon once the app fetches the user info again.
        user.userPrivileges["heartRate"] = 1
        RouterManage.userService()!!.refreshUserInfo()
        StartEnv.runUntil("the heart-rate icon") { home.tab<EBikeFragment>().binding.heaterIv.visibility == View.VISIBLE }
        home.selectTab(2)
        StartEnv.runUntil("the discover tab") { home.supportFragmentManager.fragments.any { it is DiscoverFragment } }
        assertEquals(2, home.binding.b.currentItem)
        home.selectTab(3)
        StartEnv.runUntil("the me tab") { home.binding.c.currentItem == 3 }
    }

    @Test
    fun bikeCardFromBackendAndBikeAndCommands() {
        bindBike("b1", "Commuter", bike.address, imei = bike.imei)
        bindBike("b2", "Weekend", "00:15:83:00:00:02")
        bike.status(speed = 0f, soc = 64, cadence = 0)
        val home = home()
        home.selectTab(0)
        val card = home.tab<EBikeFragment>().binding
        StartEnv.runUntil("the bike's name") { card.topTitleTv.text.toString() == "Commuter" }
        // Live over BLE: the app connects to the selected bike and reads its battery and range.
        StartEnv.runUntil("the bike connected", 30_000) { BleManager.instance.isConnected(bike.address) }
        StartEnv.runUntil("the battery from the bike") { card.batteryProgress.progress == "64" }
        StartEnv.runUntil("the range from the bike") { card.remainMileageTv.text.contains("45") }
        assertTrue(bike.requests.any { it.sign == BleApi.CMD_F104.sign })

        // Lock through the backend's VBox command; the card shows it locked.
        StartEnv.runUntil("the VBox row") { card.actionLock.isShown }
        card.actionLock.performClick()
        StartEnv.runUntil("the lock") { backend.bikes[user.id]!![0].motorStatus == "1" }
        StartEnv.runUntil("the lock shown") { card.actionLock.isSelected }

        // Refused: with the bike switched off the light command is not carried out.
        backend.bikes[user.id]!![0].bikeStatus = "0"
        StartEnv.settle(11_000)
        card.actionLigth.performClick()
        StartEnv.runUntil("the refusal") { ShadowToast.getTextOfLatestToast()?.isNotEmpty() == true }
        assertEquals("0", backend.bikes[user.id]!![0].lightStatus)
    }

    @Test
    fun switchBike() {
        bindBike("b1", "Commuter", bike.address)
        bindBike("b2", "Weekend", "00:15:83:00:00:02")
        val home = home()
        home.selectTab(0)
        val card = home.tab<EBikeFragment>().binding
        StartEnv.runUntil("the bike's name") { card.topTitleTv.text.toString() == "Commuter" }
        card.topTitleTv.performClick()
        StartEnv.runUntil("the bike list") { StartEnv.shownDialog() is BikeSelectDialog }
        val list = (StartEnv.shownDialog() as BikeSelectDialog).binding.recyclerView
        StartEnv.runUntil("the rows") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StartEnv.runUntil("the switch") { card.topTitleTv.text.toString() == "Weekend" }
        assertEquals("b2", backend.selectedBikes[user.id])
        assertEquals("b2", StoreUtils.getString("BIKE_SELECT_ID", "", "default"))
        // Back from another tab, the title still names the bike.
        home.selectTab(2)
        StartEnv.runUntil("the discover tab") { home.supportFragmentManager.fragments.any { it is DiscoverFragment } }
        home.selectTab(0)
        StartEnv.settle(500)
        assertEquals("Weekend", card.topTitleTv.text.toString())
    }

    @Test
    fun weatherAtTheRidersPositionOnTheRidingTab() {
        // The phone's position, as the location manager last reported it.
        LocationUtils.lastLatLng = MyLatLng(48.137, 11.575)
        backend.weather = backend.weather + mapOf("temp" to 21.5, "pressure" to 998)
        val home = home()
        val weather = StartEnv.fragments(home).filterIsInstance<RidingStatusFragment>().single().binding.weatherView
        StartEnv.runUntil("the weather") { weather.isShown && weather.currentData.any { it.text == "21.5℃" } }
        assertTrue(weather.currentData.any { it.text.startsWith("998") && it.text.endsWith("hPa") })
    }

    @Test
    fun discoverNewsAndLinks() {
        // A news item links to a page of the app; the first is the top card, the rest are rows.
        backend.news += mapOf("newsLink" to "/main/activity/finddealars", "newsCover" to "", "title" to "Spring tour",
            "date" to "2026-04-01")
        backend.news += mapOf("newsLink" to "/main/activity/bike/model", "newsCover" to "", "title" to "New models",
            "date" to "2026-03-01")
        val home = home()
        home.selectTab(2)
        StartEnv.runUntil("the news") { StartEnv.screenText().contains("Spring tour") }
        val discover = home.tab<DiscoverFragment>()
        val news = discover.childFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        news.binding.topContentLayout.performClick()
        assertEquals(FindDealarsActivity::class.java.name, StartEnv.nextPage("the top item's page").component?.className)
        val rows = news.binding.superRecyclerView.recyclerView
        StartEnv.runUntil("the second item laid out") { rows.findViewHolderForAdapterPosition(0)?.itemView?.height ?: 0 > 0 }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(BikeModelActivity::class.java.name, StartEnv.nextPage("the row's page").component?.className)
        discover.binding.viewPager.currentItem = 1
        StartEnv.runUntil("the links") { StartEnv.screenText().contains("Youtube") }
        assertTrue(StartEnv.screenText().contains("https://website.example.com/ebike"))
        // The website opens in the app's web page.
        discover.childFragmentManager.fragments.filterIsInstance<DiscoverMoreFragment>().single().binding.wwwBg.performClick()
        val web = StartEnv.nextPage("the website")
        assertEquals(H5Activity::class.java.name, web.component?.className)
        assertEquals("https://website.example.com/ebike", web.getStringExtra("FLAG_URL"))
    }
}

/** In a process of its own: the process-wide reconnect loop still seeks the absent bike another test switched to. */
class HomeSerialJobTest : HomeJobs() {
    @Test
    fun serialReadFromTheBikeIsCheckedByTheServer() {
        // The server knows the bike under an old serial; the bike reports another one, already another bike's.
        bindBike("b1", "Commuter", bike.address, imei = bike.imei).motorSn = "OLD-SN"
        val other = backend.addUser("other", "x")
        backend.addBike(other, BackendServer.Bike("o1", "Theirs", "00:15:83:00:00:09", motorSn = bike.motorSn))
        home().selectTab(0)
        StartEnv.runUntil("the serial dialog", 40_000) { StartEnv.shownDialog() is BikeUpdateSnDialog }
        (StartEnv.shownDialog() as BikeUpdateSnDialog).binding.updateButton.performClick()
        StartEnv.runUntil("the check") { backend.requests.any { it.contains("/bike/motor-sn") } }
        StartEnv.settle(1_000)
        assertEquals("OLD-SN", backend.bikes[user.id]!!.single().motorSn)
    }
}

/** In a process of its own: the bike found by the scan is linked and bound. */
class HomeBindJobTest : HomeJobs() {
    @Test
    fun connectAndBindABike() {
        val home = home()
        home.selectTab(0)
        val tab = home.tab<EBikeFragment>()
        StartEnv.runUntil("no bike yet") { tab.bindingEmpty.actionAdd.isShown }
        tab.bindingEmpty.actionAdd.performClick()
        val page = start(DevicesConnectActivity::class.java, StartEnv.nextPage("the connect page"))
        // The scan finds the bike; tapping it connects, reads its serial and IMEI, and asks for a name and model.
        val list = page.binding.recyclerView
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v ->
            v is ViewGroup && (0 until v.childCount).any { (v.getChildAt(it) as? TextView)?.text?.contains(bike.name) == true }
        }
        StartEnv.runUntil("the bike in the list", 30_000) { row() != null }
        row()!!.performClick()
        // The model list's loading dialog opens over it, so the name dialog is looked for among all shown.
        fun input() = ShadowDialog.getShownDialogs().filterIsInstance<BikeBindInputDialog>().lastOrNull { it.isShowing }
        StartEnv.runUntil("the name dialog", 90_000) { input() != null }
        val input = input()!!
        StartEnv.runUntil("a model") { input.selectedModel != null }
        input.binding.nameEt.setText("My tourer")
        input.binding.confirmBtn.performClick()
        StartEnv.runUntil("the bike bound") { backend.bikes[user.id].orEmpty().isNotEmpty() }
        val bound = backend.bikes[user.id]!!.single()
        assertEquals("My tourer", bound.bikeName)
        assertEquals(bike.address, bound.bleMacAddress)
        assertEquals(bike.motorSn, bound.motorSn)
        StartEnv.runUntil("the bike on the tab") { tab.binding.topTitleTv.text.toString() == "My tourer" }
    }
}
