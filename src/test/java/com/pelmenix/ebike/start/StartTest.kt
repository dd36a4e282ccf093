package com.pelmenix.ebike.start

import android.content.Intent
import android.view.View
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.EBikeApplication
import com.pelmenix.ebike.R
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.view.activity.LoginActivity
import com.pelmenix.ebike.module.other.view.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher page asks for the privacy agreement, then leads to the login page; a login against
 * the backend stand-in leads home, and so does the next start, now without the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StartEnv.pointAppAtBackend()
    }

    /** Starts the launcher activity as the system would. */
    private fun startApp() {
        StartEnv.launch()
    }

    private fun nextPage(what: String): Intent {
        var next: Intent? = null
        StartEnv.runUntil(what) { shadowOf(app).nextStartedActivity?.also { next = it } != null || StartEnv.lostRoutes.isNotEmpty() }
        return next ?: Intent().putExtra("route", StartEnv.lostRoutes.first().path)
    }

    @Test
    fun welcomeAgreementLeadsToLoginAndLoginLeadsHome() {
        assertTrue(app is EBikeApplication)
        startApp()
        StartEnv.runUntil("the privacy dialog") { StartEnv.shownDialog() != null }
        val dialogText = StartEnv.screenText()
        assertTrue(dialogText, dialogText.contains("Terms and privacy") && dialogText.contains("Privacy Policy"))
        StartEnv.shownDialog()!!.findViewById<View>(R.id.actionOk).performClick()

        // Not logged in: the login page.
        val toLogin = nextPage("the login page")
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)
        assertTrue(StoreUtils.getBoolean("IS_XIEYI"))

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        StartEnv.backend.addUser("rider", Md5Utils.md5("secret1"), "rider@example.com")
        login.binding.userNameEditText.setText("rider")
        login.binding.passWordEditText.setText("secret1")
        login.binding.animCheckBox.isChecked = true
        login.binding.loginButton.performClick()
        StartEnv.runUntil("the login reply") { UserData.isLogin() }
        assertEquals("rider", UserData.getUserData()?.userName)
        assertEquals("/home/activity/main", homeRoute(nextPage("the home page")))

        // The next start: agreed and logged in, no splash stored: straight home, first tab.
        StartEnv.lostRoutes.clear()
        startApp()
        val home = nextPage("the home page")
        assertNull(StartEnv.shownDialog())
        assertEquals("/home/activity/main", homeRoute(home))
        assertEquals(0, StartEnv.lostRoutes.firstOrNull()?.extras?.getInt("FLAG_INDEX") ?: home.getIntExtra("FLAG_INDEX", -1))
    }

    /** The home page's route: the page itself once the main module is built, else the route nothing served. */
    private fun homeRoute(intent: Intent): String? =
        if (intent.component?.className?.endsWith(".HomeActivity") == true) "/home/activity/main"
        else intent.getStringExtra("route")
}
