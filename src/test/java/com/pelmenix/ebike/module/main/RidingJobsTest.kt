package com.pelmenix.ebike.module.main

import android.widget.TextView
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.mode.javabean.StatisticsItemData
import com.pelmenix.ebike.module.main.view.activity.MyRoutesActivity
import com.pelmenix.ebike.module.main.view.activity.RidingSortEditActivity
import com.pelmenix.ebike.start.StartEnv
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.async

/**
 * The riding tab's and the route pages' jobs, each from the program's start (launch, agree, log in), the pages
 * opened the way the app opens them.
 */
@RunWith(RobolectricTestRunner::class)
class RidingJobsTest {

    /** Launches and logs in. */
    private fun start() {
        StartEnv.pointAppAtBackend()
        // The backend stores the password's MD5 hash, while logIn is given the plain text.
        StartEnv.backend.addUser("rider", Md5Utils.md5("secret1"))
        StartEnv.logIn("rider", "secret1")
        StartEnv.launch()
        StartEnv.agree()
        // Takes the home page's intent off the queue without building it, so each test's first
        // nextPage is its own page.
        StartEnv.nextPage("the home page")
    }

    /**
     * Parses the JSON list the sort page saves under RIDING_STATISTICS_SORT.
     */
    private fun storedStatistics(): List<StatisticsItemData> = Gson().fromJson(
        StoreUtils.getString("RIDING_STATISTICS_SORT", "", "default"),
        object : TypeToken<List<StatisticsItemData>>() {}.type
    )

    @Test
    fun sortEditKeepsTheOrderAndTheTilesInUse() {
        start()
        // The statistics tab's edit button.
        RouterJump.openRidingSortEdit(1)
        val page = Robolectric.buildActivity(RidingSortEditActivity::class.java, StartEnv.nextPage("the sort page"))
            .setup().get()
        StartEnv.settle(200)
        val list = page.binding.recyclerView
        // Kept so that, after reopening, this name can be checked at position 1.
        val first = (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.nameView)!!).text
        // Drag the first tile below the second: the touch helper moves it, then the drag ends.
        page.adapter.moveItem(0, 1)
        // The adapter is driven directly instead of a real drag; the order must reach storage
        // after onDragEnd.
        page.adapter.onDragEnd(list.findViewHolderForAdapterPosition(1)!!)
        // Take the (now) first tile out of use.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.actionUse)!!.performClick()
        // Lets the click's handling finish before storage is read.
        StartEnv.settle(100)

        val saved = storedStatistics()
        // Eight tiles: swapping the first two turns 0,1,2… into 1,0,2…, and the tile now at 0
        // (type 1) was switched off.
        assertEquals(listOf(1, 0, 2, 3, 4, 5, 6, 7), saved.map { it.type })
        assertFalse(saved[0].isUse)
        assertTrue(saved.drop(1).all { it.isUse })

        // Opened again, the page shows the saved order.
        page.finish()
        RouterJump.openRidingSortEdit(1)
        val again = Robolectric.buildActivity(RidingSortEditActivity::class.java, StartEnv.nextPage("the sort page"))
            .setup().get()
        StartEnv.settle(200)
        assertEquals(first, (again.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.nameView)!!).text)
        assertEquals(listOf(1, 0, 2, 3, 4, 5, 6, 7), again.adapter.datas.map { it.type })
    }

    /**
     * Runs a suspend request on the main dispatcher and pumps with runUntil until it finishes;
     * getCompleted returns its value or rethrows its failure.
     */
    private fun <T> call(block: suspend () -> T): T {
        val d = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).async { block() }
        StartEnv.runUntil("the request") { d.isCompleted }
        return d.getCompleted()
    }

    @Test
    fun myRoutesListTheMonthsRidesAndOpenOne() {
        start()
        val api = com.pelmenix.ebike.module.main.mode.ApiMain.api
        val handle = { com.pelmenix.ebike.libcore.utils.http.HttpUiHandle.create() }
        val id = call { api.ridingStart(handle()) }.getStringValue("data", "ridingId")
        val sample = com.pelmenix.ebike.module.main.mode.javabean.RidingReportData().apply {
            bikeSpeed = 20f; cadence = 60; gpsLatitude = 48.1; gpsLongitude = 11.5
        }
        call { api.ridingDataReport(id, "0", listOf(sample), emptyList(), handle()) }
        // 1500 and 8.4 are what the page shows: 1500 / 60 = 25 min, and 8.4 at two decimals is
        // 8.40 KM.
        call { api.ridingEnd(id, 1500, false, 60f, 8.4f, handle()) }

        // The bike page's "my routes" entry.
        RouterJump.openMyRoutes()
        val page = Robolectric.buildActivity(MyRoutesActivity::class.java, StartEnv.nextPage("the routes page"))
            .setup().get()
        StartEnv.runUntil("the month's rides") { StartEnv.screenText().contains("25 min") }
        // Assumes the ride, made moments ago, falls in the current month shown as its heading.
        val month = java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(java.util.Date())
        assertTrue(StartEnv.screenText().contains(month))
        assertTrue(StartEnv.screenText(), StartEnv.screenText().contains(" 8.40KM"))

        // The row: the ride's start as date and time, its distance to two decimals.
        val row = page.supportFragmentManager.fragments.filterIsInstance<com.pelmenix.ebike.module.main.view.fragment.MyRoutesFragment>()
            .single().getRecyclerView3().findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows the ride's server start time to the minute, in this format.
        val started = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(StartEnv.backend.rides.getValue(id).startTime)
        assertEquals(started, row.findViewById<TextView>(R.id.timeTv)!!.text.toString())
        assertEquals("8.40 KM, 25 min", row.findViewById<TextView>(R.id.titleTv)!!.text.toString())

        // Tapping the ride opens its details.
        row.performClick()
        val details = StartEnv.nextPage("the ride's details")
        // The details page receives the ride's id under FLAG_ID.
        assertEquals(id, details.getStringExtra("FLAG_ID"))
    }
}
