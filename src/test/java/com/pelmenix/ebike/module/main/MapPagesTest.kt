package com.pelmenix.ebike.module.main

import android.app.Activity
import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.module.main.view.activity.AddGeofenceActivity
import com.pelmenix.ebike.module.main.view.activity.GenfenceListActivity
import com.pelmenix.ebike.start.StartEnv
import com.welranor.utils.encryption.Md5Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        user = backend.addUser("rider", Md5Utils.md5("secret1"), "rider@example.com")
        StartEnv.logIn("rider", "secret1")
    }

    /** The page the app opened last, started with the intent it was given (or the route's extras). */
    private fun <T : Activity> open(page: Class<T>, route: String): T {
        val intent = StartEnv.nextPage(route)
        assertTrue(intent.component?.className == page.name || intent.getStringExtra("route") == route)
        return Robolectric.buildActivity(page, Intent(intent).setClass(RuntimeEnvironment.getApplication(), page)).setup().get()
    }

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
}
