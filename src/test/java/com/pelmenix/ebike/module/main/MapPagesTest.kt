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
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The map pages' jobs from the start: log in against the backend stand-in, open the page by its route as the
 * app does, and check what it shows and what reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
class MapPagesTest {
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
        return Robolectric.buildActivity(page, Intent(intent).setClass(RuntimeEnvironment.getApplication(), page))
            .also { pages += it }.setup().get()
    }

    /** The pages started here; the app's activity stack outlives a test, so each test closes its pages. */
    private val pages = mutableListOf<ActivityController<*>>()

    @After
    fun closePages() = pages.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    private fun fences() = backend.geofences[user.id].orEmpty()

    @Test
    fun geofencesListAddEditDelete() {
        backend.geofences[user.id] = mutableListOf(
            mutableMapOf("id" to "f1", "name" to "Home", "address" to "Main St 1", "radius" to 200, "lat" to 48.1, "lon" to 11.5)
        )
        RouterJump.openGenFenceList()
        val list = open(GenfenceListActivity::class.java, "/main/activity/genfencelist")
        StartEnv.runUntil("the fence list") { StartEnv.screenText().contains("Home") }
        assertTrue(StartEnv.screenText().contains("200m · Main St 1"))

        // Add: the toolbar's plus opens the add page; the map's centre and the slider give the circle.
        list.toolBar!!.run { e(getActionCount() - 1) }.view!!.performClick()
        val add = open(AddGeofenceActivity::class.java, "/main/activity/addgeofence")
        add.centerLatLng = MyLatLng(48.2, 11.6)
        add.binding.seekBar.setProgress(800f)
        StartEnv.runUntil("the radius") { add.radius == 800 }
        add.binding.addressTitleEt.setText("Work")
        add.binding.actionSave.performClick()
        StartEnv.runUntil("the new fence") { fences().size == 2 }
        val work = fences().single { it["name"] == "Work" }
        assertEquals(800, work["radius"])
        assertEquals(48.2, work["lat"] as Double, 1e-9)
        StartEnv.runUntil("the list reloaded") { StartEnv.screenText().contains("Work") }

        // Edit: tapping a row opens it with its name, centre and radius; a new radius keeps its id.
        list.getRecyclerView2().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val edit = open(AddGeofenceActivity::class.java, "/main/activity/addgeofence")
        assertEquals("Home", edit.binding.addressTitleEt.text.toString())
        assertEquals(200, edit.radius)
        edit.binding.seekBar.setProgress(350f)
        StartEnv.runUntil("the radius") { edit.radius == 350 }
        edit.binding.actionSave.performClick()
        StartEnv.runUntil("the edit saved") { fences().first { it["id"] == "f1" }["radius"] == 350 }
        assertEquals(2, fences().size)

        // Delete: the row's info button asks, and OK deletes on the backend and from the list.
        StartEnv.runUntil("the list reloaded") { StartEnv.screenText().contains("350m") }
        list.getRecyclerView2().findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(R.id.infoButton)!!.performClick()
        StartEnv.runUntil("the delete dialog") { StartEnv.shownDialog() != null }
        (StartEnv.shownDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        StartEnv.runUntil("the delete") { fences().none { it["id"] == "f1" } }
        StartEnv.runUntil("the row gone") { !StartEnv.screenText().contains("Home") }
    }

    @Test
    fun myLocationLayerHostsTheMap() {
        // Nothing in the app opens this page (it has no route); it is started as the system would.
        val page = Robolectric.buildActivity(MyLocationLayerActivity::class.java).setup().get()
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
    }

    @Test
    fun dealersNearestFirstSelectCallNavigateFavourite() {
        fun dealer(id: String, name: String, type: Int, lat: Double, lng: Double) = mapOf(
            "dealersId" to id, "dealersName" to name, "address" to "$name street", "contactNumber" to "+49 89 $id",
            "picture" to "", "type" to type, "lat" to lat, "lng" to lng
        )
        backend.dealers += listOf(dealer("d1", "Far Bikes", 0, 48.30, 11.70), dealer("d2", "Near Service", 2, 48.14, 11.58))
        // The phone's position, as the location manager last reported it.
        LocationUtils.lastLatLng = MyLatLng(48.137, 11.575)
        RouterJump.openFindDealers()
        val page = open(FindDealarsActivity::class.java, "/main/activity/finddealars")
        // The page loads once the map reports ready; Play services never get it ready here, so its retry does.
        page.onRetryClick(ContextData())
        StartEnv.runUntil("the dealers") { page.adapter.itemCount == 2 }
        assertEquals(listOf("Near Service", "Far Bikes"), page.adapter.datas.map { it.dealersName })
        page.binding.recyclerView.measure(0, 0)
        page.binding.recyclerView.layout(0, 0, 1080, 1920)
        val row = page.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.addressTv)!!.text.endsWith("Far Bikes street"))

        // Selecting a dealer in the list turns the cards to it and shows it in the header.
        row.performClick()
        StartEnv.runUntil("the selection") { page.binding.title.text == "Far Bikes" }
        assertEquals(1, page.binding.viewPager.currentItem)

        // Its card calls (once the permission is granted) and navigates with the maps app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        val card = MainItemViewPagerFindDealarsBinding.bind(
            (page.binding.viewPager.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)
        )
        card.phoneTv.performClick()
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+49 89 d1", call.data.toString())
        card.goMap.performClick()
        val maps = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(maps.data.toString().endsWith("destination=48.3,11.7"))

        // The favourite mark is kept on the backend and redrawn on the card.
        card.collection.performClick()
        StartEnv.runUntil("the favourite") { backend.dealerFavorites[user.id]?.contains("d1") == true }
        StartEnv.runUntil("the card redrawn") { page.viewPagerAdapter.datas[1].favoriteFlag == 1 }
    }
}
