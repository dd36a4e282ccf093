package com.pelmenix.ebike.start

import com.welranor.utils.encryption.Md5Utils
import com.pelmenix.ebike.module.other.utils.SplashUtils
import com.pelmenix.ebike.module.other.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Splash pictures offered by the server are fetched after the agreement; the next start of a logged-in user
 * shows them with a countdown, then goes home.
 */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Test
    fun splashFromTheServerShowsOnTheNextStartThenHome() {
        StartEnv.pointAppAtBackend()
        StartEnv.backend.addSplashPicture("spring")
        StartEnv.backend.addUser("rider", Md5Utils.md5("secret1"))
        StartEnv.logIn("rider", "secret1")
        StartEnv.launch()
        StartEnv.agree()
        assertEquals("/home/activity/main", StartEnv.homeRoute(StartEnv.nextPage("the home page")))
        // Meanwhile the pictures offered for the next start are fetched.
        StartEnv.runUntil("the splash pictures") { SplashUtils.isSplashCached() }

        StartEnv.launch()
        val toSplash = StartEnv.nextPage("the splash page")
        assertEquals(SplashActivity::class.java.name, toSplash.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        StartEnv.runUntil("the countdown") { StartEnv.screenText().contains("Skip(3)") }
        // The countdown runs out, then the home page.
        assertEquals("/home/activity/main", StartEnv.homeRoute(StartEnv.nextPage("the home page")))
        assertTrue(splash.isFinishing)
    }

}
