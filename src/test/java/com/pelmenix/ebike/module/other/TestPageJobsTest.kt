package com.pelmenix.ebike.module.other

import android.location.Location
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.map.localtion.MapBoxLocationProvider
import com.pelmenix.ebike.common.utils.map.localtion.MockLocationUtils
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import java.util.concurrent.CopyOnWriteArrayList
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.view.activity.LoginActivity
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.other.view.MockLocationSelectActivity
import com.pelmenix.ebike.module.other.view.TestActivity
import com.pelmenix.ebike.module.other.view.TestCmdActivity
import com.pelmenix.ebike.module.other.view.TestCmdDelayActivity
import com.pelmenix.ebike.module.other.view.TestLogActivity
import com.pelmenix.ebike.module.other.view.TestNavActivity
import com.pelmenix.ebike.start.StartEnv
import com.pelmenix.ebike.start.StartEnv.toast
import com.welranor.utils.other.store.StoreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The test page's jobs that don't link the bike: its pages, its switches, the log page and the delay page. */
@RunWith(RobolectricTestRunner::class)
class TestPageJobsTest : TestPagesBase() {

    @Test
    fun onlyTheGestureOpensTheTestPageWhoseButtonsOpenTheirPages() {
        val home = home()
        // A long press without the double tap before it opens nothing.
        press(testSpot(home), 1_000)
        StartEnv.settle(500)
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == TestActivity::class.java.name })

        val page = testPage(home)
        tap(page.binding.ceshiButton2)
        open(TestLogActivity::class.java, "the log page")
        tap(page.binding.actionCmd)
        open(TestCmdActivity::class.java, "the command page")
        tap(page.binding.actionCmdDelay)
        open(TestCmdDelayActivity::class.java, "the delay page")
        tap(page.binding.actionNav)
        open(TestNavActivity::class.java, "the nav test page")
        tap(page.binding.actionZhengduan)
        assertEquals(128, next("the diagnosis report").getIntExtra("FLAG_ID", 0))
        tap(page.binding.startHome)
        assertEquals(HomeActivity::class.java.name, next("the home page").component?.className)
    }

    @Test
    fun switchesAndTheMapTypeAreSavedAndAnotherHostLogsOut() {
        val page = testPage()
        tap(page.binding.actionNoPoxy)
        assertFalse(StoreUtils.getBoolean("NO_PROXY", true, "default"))
        assertEquals("自动导航（false）", page.binding.actionNavZuto.text.toString())
        tap(page.binding.actionNavZuto)
        assertEquals("自动导航（true）", page.binding.actionNavZuto.text.toString())
        assertTrue(StoreUtils.getBoolean("NAV_AUTO", false, "default"))

        // A map type picked here switches the map and is forced on later starts.
        tap(page.binding.ceshiButton9)
        clickRow((StartEnv.shownDialog() as CommonSelectListDialog<*>).binding.recycleView, "高德地图")
        assertEquals("切换完成", toast())
        assertEquals(2, MapUtils.mapType)
        assertEquals(2, StoreUtils.getInt("FORCE_MAP_TYPE", -1, "default"))

        // Picking the host in use keeps the login: here the pinned stand-in address comes first.
        tap(page.binding.actionSwitchHost)
        clickRow((StartEnv.shownDialog() as MaterialDialog).getRecyclerView(), "正式地址")
        assertEquals(1, StoreUtils.getInt("BASE_URL_TYPE", 0, "default"))
        assertEquals(backend.baseUrl.trimEnd('/'), HttpManager.baseUrl)
        assertTrue(UserData.isLogin())
        // Without it the pick moves the app to another host: the login there is renewed by logging in again.
        StoreUtils.remove("BASE_URL", "default")
        tap(page.binding.actionSwitchHost)
        clickRow((StartEnv.shownDialog() as MaterialDialog).getRecyclerView(), "测试地址")
        assertEquals(2, StoreUtils.getInt("BASE_URL_TYPE", 0, "default"))
        assertFalse(UserData.isLogin())
        assertEquals(LoginActivity::class.java.name, next("the login page").component?.className)
    }

    @Test
    fun testRideStartsAndStopsThroughTheHomeServiceWithoutTheBike() {
        val page = testPage()
        tap(page.binding.ceshiButtonRiding)
        StartEnv.runUntil("the ride started") { backend.rides.values.any { it.userId == user.id && !it.ended } }
        tap(page.binding.ceshiButton)
        // Stopped from here, the ride is not kept.
        StartEnv.runUntil("the ride dropped") { backend.rides.values.none { it.userId == user.id } }
    }

    @Test
    fun logPageListsTheLogLinesWithTheNewestInView() {
        val page = testPage()
        tap(page.binding.ceshiButton2)
        val log = open(TestLogActivity::class.java, "the log page")
        // The request log is on in debug builds (Robolectric's app is not one): lines added as it adds them.
        repeat(40) { LogConfig.TestLogService.instance.add("/api/user/info", "GET /api/user/info #$it") }
        val list = log.binding.recyclerView
        StartEnv.runUntil("the log lines") { log.adapter.itemCount == 40 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(39, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        assertTrue(StartEnv.screenText().contains("/api/user/info-->GET /api/user/info #39"))
        // The test page's clear button empties it.
        tap(page.binding.ceshiButton4)
        StartEnv.runUntil("the log cleared") { log.adapter.itemCount == 0 }
    }

    @Test
    fun mockLocationIsUsedByTheMapAndCleared() {
        testPage()
        // Nothing in the app opens this page: it is reached by its route in the other module's table.
        RouterJump.navigate("/other/activity/test/mock/map")
        val mock = open(MockLocationSelectActivity::class.java, "the mock location page")
        // Before the map has a position, "this time" asks to wait.
        mock.binding.toolbar.e(2)!!.view!!.performClick()
        assertEquals("请稍等", toast())
        val place = Location("gps").apply { latitude = 48.137; longitude = 11.575 }
        MockLocationUtils.saveMockLocation(place, false)
        // Set for this time only, it is not kept for the next start.
        assertSame(place, LocationUtils.mockLocation)
        assertFalse(StoreUtils.contains("SP_MOCK_LOCATION", "default"))
        // The map's location provider shows the mock position.
        val shown = CopyOnWriteArrayList<Point>()
        val map = object : LocationConsumer { override fun onLocationUpdated(vararg location: Point) { shown += location } }
        MapBoxLocationProvider().apply {
            registerLocationConsumer(map)
            StartEnv.runUntil("the mock position on the map") { shown.isNotEmpty() }
            unRegisterLocationConsumer(map)
        }
        assertEquals(48.137, shown[0].latitude(), 1e-9)
        // Kept for good, it is stored as the next start reads it back.
        MockLocationUtils.saveMockLocation(place, true)
        assertEquals(48.137, StoreUtils.getObject("SP_MOCK_LOCATION", null, Location::class.java, "default")!!.latitude, 1e-9)
        mock.binding.toolbar.e(0)!!.view!!.performClick()
        assertNull(MockLocationUtils.getMockLocation())
        assertNull(LocationUtils.mockLocation)
        assertFalse(StoreUtils.contains("SP_MOCK_LOCATION", "default"))
    }

    @Test
    fun delayPageSetsTheBikeQueuesPaceFromTenMs() {
        val page = testPage()
        tap(page.binding.actionCmdDelay)
        val delay = open(TestCmdDelayActivity::class.java, "the delay page")
        delay.binding.editText.setText("5")
        tap(delay.binding.actionOk)
        assertEquals("请输入大于10的数字", toast())
        assertFalse(delay.isFinishing)
        delay.binding.editText.setText("300")
        tap(delay.binding.actionOk)
        assertEquals(300L, BleDeviceType.BIKE.delay)
        assertTrue(delay.isFinishing)
    }
}
