package com.pelmenix.ebike.module.main

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import backend.BackendServer
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.store.StoreUtils
import com.welranor.xrecycleview.PageHelp
import com.welranor.xrecycleview.PageHelpListener
import com.pelmenix.ebike.libcore.TestRoutes
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.viewmodel.MyRoutesViewModel
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
import java.time.Duration

/**
 * The ride records' job: a ride started, reported and ended through ApiMain shows in MyRoutesViewModel's
 * records; a cancelled one does not.
 * The bike page's job: EBikeManage, bound to a page's view model, loads the user's bikes from the backend
 * stand-in, stores the selected one, and after a switch on the server stores the new choice.
 */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    class BikeViewModel : BaseViewModel() {
        override fun onCreate() {
            EBikeManage.instance.bindViewModel(this)
        }
    }

    @IViewModel(BikeViewModel::class)
    class BikePageActivity : BaseMvvmActivity<BikeViewModel>() {
        override val binding: ViewBinding by lazy {
            val root = FrameLayout(this)
            ViewBinding { root }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @IViewModel(MyRoutesViewModel::class)
    class RoutesPageActivity : BaseMvvmActivity<MyRoutesViewModel>() {
        override val binding: ViewBinding by lazy {
            val root = FrameLayout(this)
            ViewBinding { root }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = BackendServer()

    @Before
    fun setUp() {
        server.start()
        val user = server.addUser("rider@example.com", "pw")
        server.grantToken(user, "token")
        server.addBike(user, BackendServer.Bike("b1", "Commuter", "AA:BB:CC:00:00:01"))
        server.addBike(user, BackendServer.Bike("b2", "Weekend", "AA:BB:CC:00:00:02"))
        TestRoutes.start(RuntimeEnvironment.getApplication())
        StoreUtils.putString("BASE_URL", server.baseUrl + "/", "default")
        HttpManager.instance
        HttpManager.initBaseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun loadsBikesStoresSelectionAndSwitches() {
        Robolectric.buildActivity(BikePageActivity::class.java).setup()
        val manage = EBikeManage.instance

        waitFor { manage.bikeList.value?.size == 2 }
        assertEquals(listOf("Commuter", "Weekend"), manage.bikeList.value!!.map { it.bikeName })
        assertEquals("b1", manage.getSelectedBike()?.bikeId)
        assertEquals("b1", StoreUtils.getString("BIKE_SELECT_ID", "", "default"))

        // The switch as the bike select sheet sends it, then the list refetched as after a switch.
        val select = CoroutineScope(Dispatchers.Main).async {
            ApiMain.api.bikeSelect("b2", HttpUiHandle.create(manage))
        }
        waitFor { select.isCompleted }
        assertTrue(select.getCompleted().isSucceed)
        manage.getBikeList(isSwitch = true)
        waitFor { manage.getSelectedBike()?.bikeId == "b2" }
        assertEquals("b2", StoreUtils.getString("BIKE_SELECT_ID", "", "default"))
        assertEquals("Weekend", manage.currentBikeInfo?.info?.bikeName)
    }

    private fun <T> call(block: suspend () -> T): T {
        val d = CoroutineScope(Dispatchers.Main).async { block() }
        waitFor { d.isCompleted }
        return d.getCompleted()
    }

    @Test
    fun endedRidesShowInRecords() {
        fun ride(cancel: Boolean): String {
            val id = call { ApiMain.api.ridingStart(HttpUiHandle.create()) }.getStringValue("data", "ridingId")!!
            val sample = RidingReportData().apply { bikeSpeed = 21f; cadence = 70 }
            assertTrue(call {
                ApiMain.api.ridingDataReport(id, "0", listOf(sample), emptyList(), HttpUiHandle.create())
            }.isSucceed)
            assertTrue(call { ApiMain.api.ridingEnd(id, 1800, cancel, 70f, 12.5f, HttpUiHandle.create()) }.isSucceed)
            return id
        }
        val saved = ride(cancel = false)
        ride(cancel = true)
        assertEquals(1, server.rides[saved]!!.reports.size)

        val vm = Robolectric.buildActivity(RoutesPageActivity::class.java).create().get().viewModel
        // The page's record list gives the paging, as its SuperRecyclerView does.
        vm.pageHelpListener = object : PageHelpListener {
            override val pageHelp = PageHelp()
        }
        vm.setTabMode(false)
        vm.loadRidingRecords(true)
        waitFor { vm.ridingRecords.value != null }
        val record = vm.ridingRecords.value!!.single()
        assertEquals(saved, record.ridingId)
        assertEquals(1800, record.tripTime)
        assertTrue(record.isHeader)
    }
}
