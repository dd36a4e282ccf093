package com.pelmenix.ebike.module.main

import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import android.os.SystemClock
import android.view.MotionEvent
import backend.BackendServer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.main.view.fragment.MyRoutesFragment
import com.pelmenix.ebike.module.main.view.fragment.RidingFragment
import com.pelmenix.ebike.module.main.view.activity.MyRoutesActivity
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.view.fragment.RidingStatusFragment
import com.pelmenix.ebike.module.main.widget.RidingStatusLayout
import com.pelmenix.ebike.start.StartEnv
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.welranor.keeplive.KeepLiveService
import com.welranor.utils.ui.notify.NotifyActivity
import com.pelmenix.ebike.module.other.view.WelcomeActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The ride from the riding tab's own buttons, the bike linked over BLE and the phone's GPS fed in; one class per
 * job, since the bike links once per process.
 */
abstract class RideJobs : HomeJobs() {
    protected val manage get() = RidingManage.instance

    @Before
    fun bikeAndPhone() {
        bindBike("b1", "Commuter", bike.address)
        val app = RuntimeEnvironment.getApplication()
        // The rider lets the app locate in the background and run unrestricted, as the ride asks.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    /** The home page on its riding tab, the bike connected. */
    protected fun ridingTab(home: HomeActivity = home()): RidingStatusLayout {
        StartEnv.runUntil("the bike connected", 30_000) { BleManager.instance.isConnected(bike.address) }
        StartEnv.settle(500)
        val tab = home.tab<RidingFragment>().childFragmentManager.fragments
        return tab.filterIsInstance<RidingStatusFragment>().single().binding.statusLayout
    }

    /** Where the rider is, as the phone's GPS reports it. */
    protected fun fix(lat: Double, speedMs: Float) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 11.5; accuracy = 5f; speed = speedMs; altitude = 500.0
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** The ride the server holds for this rider. */
    protected fun serverRide() = backend.rides.values.singleOrNull { it.userId == user.id }

    /** Holds the stop button down until it stops the ride (2 s). */
    protected fun holdStop(status: RidingStatusLayout) {
        val stop = status.binding.stopGroup
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        StartEnv.settle(2300)
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}

class RideJobTest : RideJobs() {
    @Test
    fun startPauseResumeStop() {
        bike.status(speed = 40f, soc = 76, cadence = 70)
        val status = ridingTab()
        status.binding.startGroup.performClick()
        StartEnv.runUntil("the ride on the server") { manage.isStarted && serverRide() != null }
        val ride = serverRide()!!
        // A fix a second; reports go out every 10 s of riding.
        var lat = 48.1
        StartEnv.runUntil("the first report", 25_000) {
            fix(lat, 11f).also { lat += 0.0001 }
            StartEnv.settle(300)
            ride.reports.isNotEmpty()
        }
        assertEquals(40f, ride.reports.last().get("bikeSpeed").asFloat, 0.01f)
        assertEquals(70, ride.reports.last().get("cadence").asInt)
        assertTrue(ride.reports.last().get("gpsLatitude").asDouble > 48.1)
        assertTrue(StartEnv.screenText(), StartEnv.screenText().contains("40.0"))
        StartEnv.runUntil("the ride kept for a restore") { RidingRestoreData.get(ride.ridingId) != null }

        status.binding.startGroup.performClick()
        StartEnv.runUntil("the pause") { manage.isPaused }
        val paused = manage.time
        StartEnv.settle(1500)
        assertEquals(paused, manage.time)
        status.binding.startGroup.performClick()
        StartEnv.runUntil("the ride going on") { manage.isStarted && manage.time > paused }

        holdStop(status)
        StartEnv.runUntil("the ride saved") { ride.ended }
        assertTrue(manage.isStopped)
        assertTrue(backend.rides.containsKey(ride.ridingId))
        assertTrue(ride.distance >= 0.1f)
        assertEquals("", StoreUtils.getString(SpKey.ridingIdKey(), "", "default"))

        // The saved ride shows in my routes (the bike page's entry).
        RouterJump.openMyRoutes()
        val routes = start(MyRoutesActivity::class.java, StartEnv.nextPage("my routes"))
        // The month's page comes with the months list, after the page opens.
        fun records() = routes.supportFragmentManager.fragments.filterIsInstance<MyRoutesFragment>().singleOrNull()?.getAdapter()
        StartEnv.runUntil("the ride in the records") { records()?.datas?.any { it.ridingId == ride.ridingId } == true }
        // Pulling to refresh shows each record once.
        val shown = records()!!.datas.size
        val list = routes.supportFragmentManager.fragments.filterIsInstance<MyRoutesFragment>().single()
        var updates = 0
        list.viewModel.ridingRecords.observeForever { updates++ }
        list.onRefresh()
        StartEnv.runUntil("the refreshed records") { updates == 2 }
        assertEquals(shown, records()!!.datas.size)
        // The header: the bike's name and the days ridden with it, filled into its line.
        StartEnv.runUntil("the routes header") { StartEnv.screenText().contains("Days with Commuter: 1") }
    }
}

class RideTooShortTest : RideJobs() {
    @Test
    fun aShortRideIsDroppedOnceConfirmed() {
        val status = ridingTab()
        status.binding.startGroup.performClick()
        StartEnv.runUntil("the ride on the server") { manage.isStarted && serverRide() != null }
        val ride = serverRide()!!
        StartEnv.settle(1500)
        holdStop(status)
        // Under a minute and 100 m: the app asks before dropping it.
        StartEnv.runUntil("the question") { StartEnv.shownDialog() != null }
        assertTrue(manage.isStarted)
        (StartEnv.shownDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        StartEnv.runUntil("the ride dropped") { manage.isStopped && !backend.rides.containsKey(ride.ridingId) }
    }
}

class RideRestoreTest : RideJobs() {
    @Test
    fun anUnfinishedRideIsOfferedOnTheNextStartAndGoesOn() {
        // The app was closed 38 s into a ride, its data saved as the ride went; it starts again, logged in.
        StartEnv.logIn(userName, "secret1")
        val ride = BackendServer.Ride("r-left", user.id, System.currentTimeMillis() - 60_000)
        backend.rides[ride.ridingId] = ride
        RidingRestoreData().apply { ridingId = ride.ridingId; time = 38; odoSize = 0.3f }.save()
        // The ride's id last, as the reply to each report stores it.
        StoreUtils.putString(SpKey.ridingIdKey(), ride.ridingId, "default")
        StartEnv.launch()
        StartEnv.agree()
        ridingTab(start(HomeActivity::class.java, StartEnv.nextPage("the home page")))
        StartEnv.runUntil("the offer") { StartEnv.shownDialog() != null }
        assertTrue(StartEnv.screenText().contains(ResUtils.getString(R.string.ui_showmessage_riding_continue)))
        (StartEnv.shownDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        StartEnv.runUntil("the ride going on", 25_000) { manage.isStarted && ride.reports.isNotEmpty() }
        assertEquals(ride.ridingId, manage.restoreData.ridingId)
        assertTrue(manage.time >= 40 && manage.odoSize >= 0.3f)
    }
}

/** In a process of its own, with no screen of the app open (as when the system restarted the ride's service). */
@RunWith(RobolectricTestRunner::class)
class RideNotificationTest {
    @Test
    fun aTapOnTheRideNotificationStartsTheApp() {
        StartEnv.pointAppAtBackend()
        val work = Robolectric.buildService(KeepLiveService::class.java).create().startCommand(0, 1).get()
        val tap = shadowOf(shadowOf(work).lastForegroundNotification.contentIntent).savedIntent
        Robolectric.buildActivity(NotifyActivity::class.java, tap).create()
        assertEquals(WelcomeActivity::class.java.name, StartEnv.nextPage("the app's start").component?.className)
    }
}
