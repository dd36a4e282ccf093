package com.pelmenix.ebike.module.main

import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.dialog.SharePreviewDialog
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportData
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.main.view.activity.MyRoutesDetailsActivity
import com.pelmenix.ebike.module.main.view.fragment.RidingFragment
import com.pelmenix.ebike.module.main.view.fragment.RidingStatisticsFragment
import com.pelmenix.ebike.module.main.view.fragment.RidingTrendFragment
import com.pelmenix.ebike.start.StartEnv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The riding tab's statistics and trend pages, filled from the bike over BLE and from the ride as it goes. */
class RidingTabsTest : RideJobs() {
    private fun HomeActivity.ridingPage(index: Int) =
        tab<RidingFragment>().binding.tabLayout.getTabAt(index)!!.select()

    private fun RidingStatisticsFragment.tile(type: Int) =
        viewModel.statisticsLiveData.value!!.single { it.type == type }.value

    @Test
    fun statisticsAndTrendFillFromTheBikeAndTheRide() {
        bike.status(speed = 40f, soc = 76, cadence = 70)
        val home = home()
        val status = ridingTab(home)
        // Not riding: the statistics tab shows the bike's live speed and cadence.
        home.ridingPage(2)
        val riding = home.tab<RidingFragment>().childFragmentManager
        StartEnv.runUntil("the statistics tab") { riding.fragments.any { it is RidingStatisticsFragment } }
        val statistics = riding.fragments.filterIsInstance<RidingStatisticsFragment>().single()
        StartEnv.runUntil("the bike's values") { statistics.tile(2) == "40.0" && statistics.tile(4) == "70" }
        StartEnv.runUntil("the tiles shown") { StartEnv.screenText().contains("40.0") }

        // Riding with the trend tab open: its speed chart takes the bike's speed every 2 s of riding.
        home.ridingPage(3)
        StartEnv.runUntil("the trend tab") { riding.fragments.any { it is RidingTrendFragment } }
        val trend = riding.fragments.filterIsInstance<RidingTrendFragment>().single()
        status.binding.startGroup.performClick()
        StartEnv.runUntil("the ride") { manage.isStarted }
        var lat = 48.1
        StartEnv.runUntil("the speed chart", 20_000) {
            fix(lat, 11f).also { lat += 0.0001 }
            StartEnv.settle(300)
            trend.viewModel.getTrendData().value!!.single { it!!.type == 0 }!!.datas.size >= 2
        }
        assertTrue(trend.viewModel.getTrendData().value!!.single { it!!.type == 0 }!!.datas.all { it == 40f })
        assertEquals(listOf(0, 1, 2, 3), trend.viewModel.getTrendData().value!!.map { it!!.type })
        // The speed row shows the ride's maximum, the bike's 40 km/h.
        assertEquals("40.0", trend.bindingSpeed.valueTv3.text.toString())

        // Back on the statistics tab: the ride's time and distance.
        home.ridingPage(2)
        StartEnv.runUntil("the ride's values") { statistics.tile(1) != "00:00:00" && statistics.tile(0) != "0.0" }
        assertEquals(manage.formattedTime.take(5), statistics.tile(1).take(5))
    }
}

/** A saved ride's details page: its totals, charts and route from the backend, and the share preview. */
class RideDetailsTest : HomeJobs() {
    private fun <T> call(block: suspend () -> T): T {
        val d = CoroutineScope(Dispatchers.Main).async { block() }
        StartEnv.runUntil("the request") { d.isCompleted }
        return d.getCompleted()
    }

    @Test
    fun detailsShowTheRideAndShareAPreview() {
        StartEnv.logIn(userName, "secret1")
        val id = call { ApiMain.api.ridingStart(HttpUiHandle.create()) }.getStringValue("data", "ridingId")
        val samples = listOf(20f to 60, 30f to 80, 25f to 70).mapIndexed { i, (speed, cadence) ->
            RidingReportData().apply {
                bikeSpeed = speed; this.cadence = cadence; gpsLatitude = 48.1 + i * 0.001; gpsLongitude = 11.5
            }
        }
        call { ApiMain.api.ridingDataReport(id, "0", samples, emptyList(), HttpUiHandle.create()) }
        call { ApiMain.api.ridingEnd(id, 600, false, 70f, 1.2f, HttpUiHandle.create()) }

        // A row of my routes opens the page.
        RouterJump.openMyRoutesDetails(id)
        val page = start(MyRoutesDetailsActivity::class.java, StartEnv.nextPage("the ride's details"))
        StartEnv.runUntil("the ride's details") { page.viewModel.routerDetails.value != null }
        StartEnv.settle(200)
        with(page.binding) {
            assertEquals(listOf(20f, 30f, 25f), speedChartView.chartView.showData)
            assertEquals(listOf(60f, 80f, 70f), cadenceChartView.chartView.showData)
            assertEquals(600, speedChartView.chartView.xTimeAll)
            assertEquals("30.0", speedChartView.binding.value2Text.text.toString())
            assertTrue(StartEnv.screenText(), StartEnv.screenText().contains("1.2"))
        }

        // The toolbar's share button: a preview of the page in the share sheet. (Google's map never gets ready
        // without Play services, so the route it would draw and snapshot is not seen here: the snapshot times out.)
        page.shareAction.view!!.performClick()
        StartEnv.runUntil("the share preview") {
            (StartEnv.shownDialog() as? SharePreviewDialog)?.previewBitmap != null
        }
        assertEquals(android.view.View.GONE, page.binding.haibaoGroup.visibility)
    }
}
