package com.pelmenix.ebike.start

import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.EBikeApplication
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.view.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    @Test
    fun welcomeAgreementLeadsToLoginAndLoginLeadsHome() {
        assertTrue(app is EBikeApplication)
        StartEnv.launch()
        StartEnv.runUntil("the privacy dialog") { StartEnv.shownDialog() != null }
        val dialogText = StartEnv.screenText()
        assertTrue(dialogText, dialogText.contains("Terms and privacy") && dialogText.contains("Privacy Policy"))
        StartEnv.agree()

        // Not logged in: the login page.
        val toLogin = StartEnv.nextPage("the login page")
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)
        assertTrue(StoreUtils.getBoolean("IS_XIEYI"))

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        StartEnv.backend.addUser("rider", Md5Utils.md5("secret1"), "rider@example.com")
        login.binding.userNameEditText.setText("rider")
        login.binding.passWordEditText.setText("secret1")
        login.binding.animCheckBox.isChecked = true
        // The buttons ignore taps within 500 ms of the clock's start (Robolectric's clock starts at 0).
        StartEnv.settle(1_000)
        login.binding.loginButton.performClick()
        StartEnv.runUntil("the login reply") { UserData.isLogin() }
        assertEquals("rider", UserData.getUserData()?.userName)
        assertEquals("/home/activity/main", StartEnv.homeRoute(StartEnv.nextPage("the home page")))

        // The next start: agreed and logged in, no splash stored: straight home, first tab.
        StartEnv.launch()
        val home = StartEnv.nextPage("the home page")
        assertNull(StartEnv.shownDialog())
        assertEquals("/home/activity/main", StartEnv.homeRoute(home))
        assertEquals(0, home.getIntExtra("FLAG_INDEX", -1))
    }
}
