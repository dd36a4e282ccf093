package com.pelmenix.ebike.module.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.navigation.core.lifecycle.MapboxNavigationApp
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.mapbox.navigation.dropin.NavigationView
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.main.view.activity.map_nav.FindBikeNavActivity
import com.pelmenix.ebike.module.main.view.activity.map_nav.MapNavActivity
import com.pelmenix.ebike.module.main.view.activity.map_nav.NavFavorActivity
import com.pelmenix.ebike.module.main.view.activity.map_nav.NavSearchActivity
import com.pelmenix.ebike.module.main.view.activity.map_nav.NavSelectPointActivity
import com.pelmenix.ebike.start.StartEnv
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.other.store.StoreUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The map-navigation jobs from the start: log in against the backend stand-in, open each page the way the app
 * does (the riding tab's card opens the search, the bike location page the find-bike route, a chosen place the
 * cycling navigation), and check what the pages show and what they ask the stand-ins for. The navigation is set
 * up once per process (MapboxUtils.initNavigation), so each navigation page's job runs in a class of its own.
 */
@RunWith(RobolectricTestRunner::class)
abstract class MapNavJobs {
    protected val backend get() = StartEnv.backend
    protected val app get() = RuntimeEnvironment.getApplication()
    private val pages = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        StartEnv.pointAppAtBackend()
        val name = "rider${backend.users.size}"
        backend.addUser(name, Md5Utils.md5("secret1"), "$name@example.com")
        StartEnv.logIn(name, "secret1")
        // The phone's position, as the location manager last reported it.
        LocationUtils.lastLatLng = MyLatLng(48.137, 11.575)
    }

    @After
    fun closePages() = pages.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    protected fun <T : Activity> open(page: Class<T>, route: String): T {
        val intent = StartEnv.nextPage(route)
        assertTrue(intent.component?.className == page.name || intent.getStringExtra("route") == route)
        return Robolectric.buildActivity(page, Intent(intent).setClass(app, page)).also { pages += it }.setup().get()
    }

    protected fun place(id: String, name: String, lat: Double, lng: Double = 11.575) =
        mapOf("place_id" to id, "name" to name, "vicinity" to "$name street", "lat" to lat, "lng" to lng)

    protected fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The search page as the riding tab's navigation card opens it, with [text] searched. */
    protected fun search(text: String): NavSearchActivity {
        // The page's buttons take a tap only 500 ms (device uptime) after the last; the test clock starts near 0.
        StartEnv.settle(600)
        RouterJump.openNavSearch()
        val search = open(NavSearchActivity::class.java, "/main/activity/nav/search")
        search.binding.searchEt.performClick()
        search.binding.searchEt.setText(text)
        search.binding.searchIv.performClick()
        return search
    }

    /** The phone's position as the platform's location manager reports it (the navigation's trip session reads it). */
    protected fun phoneAt(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
    }

    protected fun NavigationView.button(name: String) =
        (findViewById<ViewGroup>(resources.getIdentifier(name, "id", context.packageName))!!).getChildAt(0)

}

class MapNavJobsTest : MapNavJobs() {
    @Test
    fun searchFindsNearestPlacesPagedAndStartsNavigation() {
        backend.places += (1..25).map { place("c$it", "Cafe $it", 48.137 + it / 1000.0) } + place("b", "Bakery", 48.1375)
        val search = search("cafe")
        val result = search.fragmentResult
        StartEnv.runUntil("the first page") { result.placesAdapter.itemCount == 20 }
        assertEquals("Cafe 1", result.placesAdapter.datas[0].name)
        assertTrue(backend.requests.any { it == "GET /maps/api/place/nearbysearch/json" })
        // The next page comes through the page token.
        result.onLoadMore()
        StartEnv.runUntil("the second page") { result.placesAdapter.itemCount == 25 }
        assertEquals("Cafe 25", result.placesAdapter.datas[24].name)

        // A result shows on the map with its panel; go starts cycling navigation to it and closes the search.
        row(result.binding.recyclerView.recyclerView, 1).performClick()
        StartEnv.runUntil("the place panel") { search.binding.pointRoot.visibility == View.VISIBLE }
        assertEquals("Cafe 2", search.binding.pointRoot.binding.titleText.text.toString())
        assertEquals("Cafe 2", MapNavPlaceData.getSaveHistory().first().name)
        search.binding.pointRoot.binding.goButton.performClick()
        val nav = StartEnv.nextPage("/main/activity/mapnav")
        val target = nav.getSerializableExtra("FLAG_DATA") as MyLatLng
        assertEquals(48.139, target.latitude, 1e-9)
        StartEnv.runUntil("the search closed") { search.isFinishing }
    }

    @Test
    fun aNewSearchReplacesTheEarlierResults() {
        backend.places += (1..3).map { place("t$it", "Tea room $it", 48.137 + it / 1000.0) } + place("p", "Pretzel stand", 48.1375)
        val search = search("tea room")
        val result = search.fragmentResult
        StartEnv.runUntil("the tea rooms") { result.placesAdapter.itemCount == 3 }
        fun searchAgain(text: String) {
            StartEnv.settle(600)
            search.binding.searchEt.setText(text)
            search.binding.searchIv.performClick()
        }
        searchAgain("pretzel")
        StartEnv.runUntil("the pretzel stand alone") { result.placesAdapter.datas.map { it.name } == listOf("Pretzel stand") }
        searchAgain("zoo")
        StartEnv.runUntil("no results") { result.placesAdapter.itemCount == 0 }
    }

    @Test
    fun emptySearchStaysOnTheHistory() {
        val asked = backend.requests.size
        val search = search("")
        StartEnv.settle(300)
        assertEquals(2, search.viewModel.currentTypeLiveData.value)
        assertTrue(backend.requests.drop(asked).none { it.contains("nearbysearch") })
        assertTrue(search.fragmentResult.isHidden)
    }

    @Test
    fun placeSavedAsFavouriteAndHomeThenListedDeletedAndNavigated() {
        backend.places += place("m", "Museum", 48.15)
        val search = search("museum")
        StartEnv.runUntil("the result") { search.fragmentResult.placesAdapter.itemCount == 1 }
        row(search.fragmentResult.binding.recyclerView.recyclerView, 0).performClick()
        StartEnv.runUntil("the place panel") { search.binding.pointRoot.visibility == View.VISIBLE }

        // Save: the panel's dialog offers home, work and favourite.
        fun saveAs(index: Int) {
            search.binding.pointRoot.binding.saveButton.performClick()
            StartEnv.runUntil("the save dialog") { StartEnv.shownDialog() is CommonSelectListDialog<*> }
            row((StartEnv.shownDialog() as CommonSelectListDialog<*>).binding.recycleView, index).performClick()
        }
        saveAs(2)
        assertEquals(listOf("Museum"), MapNavPlaceData.getSaveFavor().map { it.name })
        assertEquals(app.getString(R.string.main_nav_favor), search.binding.pointRoot.binding.saveButton.text.toString())

        // The favourites page lists it; delete removes it there and from the store.
        search.binding.favorLayout.performClick()
        val favor = open(NavFavorActivity::class.java, "/main/activity/nav/favor/point")
        assertEquals(1, favor.adapter.itemCount)
        row(favor.binding.recyclerView, 0).findViewById<View>(R.id.actionDelete)!!.performClick()
        StartEnv.runUntil("the row gone") { favor.adapter.itemCount == 0 }
        assertTrue(MapNavPlaceData.getSaveFavor().isEmpty())

        // Home: saved from the panel, the search page's home button navigates to it.
        saveAs(0)
        assertEquals("Museum", MapNavPlaceData.getSaveHome()?.name)
        search.binding.homeLayout.performClick()
        val nav = StartEnv.nextPage("/main/activity/mapnav")
        assertEquals(48.15, (nav.getSerializableExtra("FLAG_DATA") as MyLatLng).latitude, 1e-9)

        // Favourites have no cap: a twenty-first saved place deletes none.
        repeat(21) { MapNavPlaceData(name = "Place $it", place_id = "f$it").saveFavor() }
        assertEquals(21, MapNavPlaceData.getSaveFavor().size)
    }

    @Test
    fun selectPointOpensFromTheSearchAndClosesWithNavigation() {
        RouterJump.openNavSearch()
        val search = open(NavSearchActivity::class.java, "/main/activity/nav/search")
        search.findViewById<View>(R.id.chooseMapTv)!!.performClick()
        val select = open(NavSelectPointActivity::class.java, "/main/activity/nav/select/point")
        assertEquals(View.GONE, select.binding.pointRoot.visibility)
        MapNavPlaceData(name = "Picked", geometry = MapNavPlaceData.Geometry(MapNavPlaceData.Geometry.Location(48.2, 11.6))).start()
        StartEnv.nextPage("/main/activity/mapnav")
        StartEnv.runUntil("both pages closed") { select.isFinishing && search.isFinishing }
    }

}

class FindBikeNavJobTest : MapNavJobs() {
    @Test
    fun findBikeWalksToTheBike() {
        phoneAt(48.137, 11.575)
        RouterJump.startFindBikeNav(MyLatLng(48.147, 11.575))
        val page = open(FindBikeNavActivity::class.java, "/main/activity/mapnav/findbike")
        phoneAt(48.137, 11.575)
        val view = page.binding.navigationView
        StartEnv.runUntil("the route preview") { view.state == NavigationView.State.ROUTE_PREVIEW }
        val route = MapboxNavigationApp.current()!!.routes.single()
        assertEquals("walking", route.routeOptions.profile())
        assertEquals(1112.0, route.distance, 2.0)
        StartEnv.runUntil("the back button") { view.findViewById<View>(R.id.main_mapbox_back_id) != null }

        // Start guides; ending the guidance closes the page.
        view.button("startNavigationContainer").performClick()
        assertEquals(NavigationView.State.ACTIVE_GUIDANCE, view.state)
        view.button("tripProgressLayout").performClick()
        assertTrue(page.isFinishing)
    }

}

/** Cycling navigation with the bike linked over BLE (the home page links it): the turn cues go to the bike. */
class CyclingNavJobTest : HomeJobs() {
    @Test
    fun cyclingNavigationSendsCuesToTheBikeUntilArrival() {
        bindBike("b1", "Commuter", bike.address, imei = bike.imei)
        home()
        StartEnv.runUntil("the bike connected", 30_000) { BleManager.instance.isConnected(bike.address) }
        val app = RuntimeEnvironment.getApplication()
        // A ride records in the background too: the ride that guidance starts asks for background location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fun phoneAt(lat: Double) = shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = 11.575
            time = System.currentTimeMillis()
        })
        phoneAt(48.137)
        // Replay: the trip session rides the route itself.
        StoreUtils.putBoolean("NAV_AUTO", true, "default")
        RouterJump.startMapNav(MyLatLng(48.140, 11.575))
        val intent = StartEnv.nextPage("/main/activity/mapnav")
        val page = start(MapNavActivity::class.java, Intent(intent).setClass(app, MapNavActivity::class.java))
        phoneAt(48.137)
        val view = page.binding.navigationView
        StartEnv.runUntil("the route preview") { view.state == NavigationView.State.ROUTE_PREVIEW }
        val route = MapboxNavigationApp.current()!!.routes.single()
        assertEquals("cycling", route.routeOptions.profile())
        assertEquals(listOf("depart", "arrive"), route.legs.single().map { it.maneuver().type() })

        view.findViewById<ViewGroup>(R.id.startNavigationContainer)!!.getChildAt(0).performClick()
        assertTrue(page.navActive)
        // The next cue (arrive, 9) and the metres to it, packed low byte first, reach the bike's display.
        StartEnv.runUntil("a cue on the bike") { bike[BleApi.NAV_NOTI]?.get(0)?.toInt() == 9 }
        StartEnv.runUntil("the ride that guidance started") { backend.rides.values.any { it.userId == user.id } }
        StartEnv.runUntil("the arrival", 30_000) { view.state == NavigationView.State.ARRIVAL }
        // Ending the guidance stops that ride (not kept, as it was not paused) and the home page opens on the riding tab.
        view.findViewById<ViewGroup>(R.id.tripProgressLayout)!!.getChildAt(0).performClick()
        var next = StartEnv.nextPage("the home page")
        while (next.component?.className != HomeActivity::class.java.name) next = StartEnv.nextPage("the home page")
        assertEquals(1, next.getIntExtra("FLAG_INDEX", -1))
        assertTrue(RidingManage.instance.isStopped)
        StartEnv.runUntil("the ride dropped") { backend.rides.values.none { it.userId == user.id } }
    }
}
