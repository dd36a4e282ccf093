package com.pelmenix.ebike.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        val bike = StartEnv.startBike()
        println("bike stand-in: ${bike.name} ${bike.address}")
        StartEnv.launch()
        StartEnv.runUntil("the privacy dialog") { StartEnv.shownDialog() != null }
        println("---- screen ----\n" + StartEnv.screenText())
        StartEnv.agree()
        println("(tapped Agree)")
        val page = StartEnv.nextPage("the next page")
        if (page.component == null) {
            println("---- next: route ${page.getStringExtra("route")} (its module is not in the build) ----")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(page.component!!.className) as Class<android.app.Activity>
        Robolectric.buildActivity(cls, page).setup()
        StartEnv.settle(1_000)
        println("---- screen ----\n" + StartEnv.screenText())
    }
}
