package com.pelmenix.ebike.start

import android.view.View
import com.pelmenix.ebike.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program run by the start command ([StartMain]): the Application from the manifest and the launcher
 * activity under Robolectric, the server setting pointed at the backend stand-in. Prints the screen, agrees to
 * the privacy terms and prints the page that follows.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        StartEnv.pointAppAtBackend()
        println("backend stand-in: ${StartEnv.backend.baseUrl}")
        StartEnv.launch()
        StartEnv.runUntil("the privacy dialog") { StartEnv.shownDialog() != null }
        println("---- screen ----\n" + StartEnv.screenText())
        StartEnv.shownDialog()!!.findViewById<View>(R.id.actionOk).performClick()
        println("(tapped Agree)")
        val app = RuntimeEnvironment.getApplication()
        var next: android.content.Intent? = null
        StartEnv.runUntil("the next page") {
            shadowOf(app).nextStartedActivity?.also { next = it } != null || StartEnv.lostRoutes.isNotEmpty()
        }
        val page = next
        if (page == null) {
            println("---- next: route ${StartEnv.lostRoutes.first().path} (its module is not in the build) ----")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(page.component!!.className) as Class<android.app.Activity>
        Robolectric.buildActivity(cls, page).setup()
        StartEnv.settle(1_000)
        println("---- screen ----\n" + StartEnv.screenText())
    }
}
