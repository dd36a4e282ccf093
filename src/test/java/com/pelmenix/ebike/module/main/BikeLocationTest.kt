package com.pelmenix.ebike.module.main

import android.app.Activity
import android.Manifest
import backend.BackendServer
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.dialog.ShareDialog
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.module.main.databinding.MainItemViewPagerFindDealarsBinding
import com.pelmenix.ebike.module.main.view.activity.AddGeofenceActivity
import com.pelmenix.ebike.module.main.view.activity.BikeLocaltionActivity
import com.pelmenix.ebike.module.main.view.activity.FindDealarsActivity
import com.pelmenix.ebike.module.main.view.activity.MyLocationLayerActivity
import com.google.android.gms.maps.SupportMapFragment
import com.pelmenix.ebike.module.main.view.activity.GenfenceListActivity
import com.pelmenix.ebike.start.StartEnv
import com.welranor.loadswitch.ContextData
import com.welranor.utils.encryption.Md5Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The bike-location page's job from the start (a class of its own: ARouter and the pages it leaves open are process-wide): log in against the backend stand-in, open the page by its route as the
 * app does, and check what it shows and what reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
class BikeLocationTest {
    private val backend get() = StartEnv.backend
    private lateinit var user: backend.BackendServer.User

    @Before
    fun setUp() {
        StartEnv.pointAppAtBackend()
        // One backend serves every test of the class: each test logs in as its own rider.
        val name = "rider${backend.users.size}"
        user = backend.addUser(name, Md5Utils.md5("secret1"), "$name@example.com")
        StartEnv.logIn(name, "secret1")
    }

    /** The page the app opened last, started with the intent it was given (or the route's extras). */
    private fun <T : Activity> open(page: Class<T>, route: String): T {
        val intent = StartEnv.nextPage(route)
        assertTrue(intent.component?.className == page.name || intent.getStringExtra("route") == route)
        return Robolectric.buildActivity(page, Intent(intent).setClass(RuntimeEnvironment.getApplication(), page)).setup().get()
    }

    @Test
    fun bikeLocationShowsLastFixAndNavigates() {
        backend.addBike(user, BackendServer.Bike("b1", "Commuter", "AA:BB:CC:00:00:01", imei = "861234"))
        backend.bikeFixes["b1"] = BackendServer.BikeFix(48.137, 11.575, "2026-12-16 08:30")
        RouterJump.openBikeLocation()
        val page = open(BikeLocaltionActivity::class.java, "/main/activity/bike/location")
        StartEnv.runUntil("the bike's position") { StartEnv.screenText().contains("2026-12-16 08:30") }
        assertTrue(StartEnv.screenText().contains("Commuter"))
        assertEquals(View.VISIBLE, page.binding.actionNavCard.visibility)

        // Navigate: the walking route to the bike opens with its position.
        page.binding.actionNavCard.performClick()
        val nav = StartEnv.nextPage("/main/activity/mapnav/findbike")
        assertEquals(MyLatLng(48.137, 11.575), nav.getSerializableExtra("FLAG_DATA"))

        // Share: the durations read with their hours; the one picked makes a link for that long.
        StartEnv.settle(600)
        page.toolBar!!.e(0).view!!.performClick()
        StartEnv.runUntil("the share durations") { StartEnv.shownDialog() is CommonSelectListDialog<*> }
        val list = (StartEnv.shownDialog() as CommonSelectListDialog<*>).binding.recycleView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val text = StartEnv.screenText()
        assertTrue(text, text.contains("Share bike location for\n1 h\n12 h\n24 h\n"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartEnv.runUntil("the share link") { backend.locationShares.isNotEmpty() }
        assertEquals(1.0, (backend.locationShares.values.single().second - System.currentTimeMillis()) / 3_600_000.0, 0.01)

        // The link goes to the app picked, started for its result: a new task would cancel that result at once.
        StartEnv.runUntil("the share sheet") { StartEnv.shownDialog() is ShareDialog }
        val sheet = (StartEnv.shownDialog() as ShareDialog).binding.recycleView
        sheet.measure(0, 0)
        sheet.layout(0, 0, 1080, 1920)
        sheet.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val sent = StartEnv.nextPage("the link sent to the app")
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.isNotEmpty())
        assertEquals(0, sent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
