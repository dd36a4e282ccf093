package com.pelmenix.ebike.start

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.view.activity.LoginActivity
import com.pelmenix.ebike.module.login.view.activity.LoginBindActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Google and Facebook login from the login page: the sign-in screen the app starts is answered as the provider's
 * service answers it (an activity result), a first login binds an e-mail on the bind page and goes home.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdLoginTest {
    @Before
    fun setUp() {
        StartEnv.pointAppAtBackend()
    }

    @Test
    fun googleFirstLoginBindsEmailLaterLoginGoesHome() {
        StartEnv.launch()
        StartEnv.agree()
        var login = loginPage(StartEnv.nextPage("the login page"))
        login.binding.googleIcon.performClick()
        answerGoogle(login, Activity.RESULT_OK, googleAccount("g-token-1"))
        bindAndGoHome("rider@example.com")
        assertEquals("rider@example.com", boundEmail("google:g-token-1"))

        // Logged out, the same account logs in again: straight home.
        UserData.exitLogin()
        login = loginPage(StartEnv.nextPage("the login page"))
        login.binding.googleIcon.performClick()
        answerGoogle(login, Activity.RESULT_OK, googleAccount("g-token-1"))
        assertEquals("/home/activity/main", StartEnv.homeRoute(StartEnv.nextPage("the home page")))
        assertEquals("rider@example.com", UserData.getUserData()?.email)
    }

    @Test
    fun facebookFirstLoginBindsEmail() {
        // What the system does at process start and Robolectric does not: the manifest's Facebook init provider.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        StartEnv.launch()
        StartEnv.agree()
        val login = loginPage(StartEnv.nextPage("the login page"))
        login.binding.facebookIcon.performClick()
        // Facebook's login page hands back a LoginClient.Result for the request it was started with.
        val started = StartEnv.nextPage("Facebook's login page")
        @Suppress("DEPRECATION")
        val request = started.getBundleExtra("com.facebook.LoginFragment:Request")!!.get("request")!!
        val token = AccessToken(
            "fb-token-1", FacebookSdk.getApplicationId(), "fb-user-1", listOf("public_profile", "email"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null
        )
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        val data = Intent().putExtra("com.facebook.LoginFragment:Result", result)
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, data)
        bindAndGoHome("fb@example.com")
        assertEquals("fb@example.com", boundEmail("facebook:fb-token-1"))
    }

    @Test
    fun cancelledGoogleSignInShowsLoginFailed() {
        StartEnv.launch()
        StartEnv.agree()
        val login = loginPage(StartEnv.nextPage("the login page"))
        val thirdLogins = StartEnv.backend.requests.count { "/third/" in it }
        login.binding.googleIcon.performClick()
        val cancelled = Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
        answerGoogle(login, Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", cancelled))
        assertEquals(login.getString(com.pelmenix.ebike.common.R.string.ui_showmessage_login_failed), StartEnv.toast())
        assertEquals(thirdLogins, StartEnv.backend.requests.count { "/third/" in it })
    }

    private fun loginPage(intent: Intent): LoginActivity {
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.binding.animCheckBox.isChecked = true
        // The buttons ignore taps within 500 ms of the last one.
        StartEnv.settle(1_000)
        return login
    }

    /** A signed-in account with an id token, as Google's sign-in page puts it in its result. */
    private fun googleAccount(idToken: String) = Intent().putExtra(
        "googleSignInAccount", GoogleSignInAccount.zaa(
            """{"id":"g-1","tokenId":"$idToken","email":"rider@gmail.com","expirationTime":"4102444800",""" +
                """"obfuscatedIdentifier":"g-1","grantedScopes":["email","openid"]}"""
        )
    )

    /** The e-mail the backend holds for the account of a third-party login. */
    private fun boundEmail(thirdId: String) = StartEnv.backend.users.values.single { it.thirdId == thirdId }.email

    /** Answers the Google sign-in page that [login] started. */
    private fun answerGoogle(login: Activity, resultCode: Int, data: Intent) {
        val started = StartEnv.nextPage("Google's sign-in page")
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.component?.className)
        shadowOf(login).receiveResult(started, resultCode, data)
    }

    /** The bind page after a first third-party login: [email], its mailed code, bound, logged in, home. */
    private fun bindAndGoHome(email: String) {
        val toBind = StartEnv.nextPage("the bind page")
        assertEquals(LoginBindActivity::class.java.name, toBind.component?.className)
        assertFalse(UserData.isLogin())
        val bind = Robolectric.buildActivity(LoginBindActivity::class.java, toBind).setup().get()
        bind.binding.emailEditText.setText(email)
        bind.binding.sendCodeButton.performClick()
        StartEnv.runUntil("the code sent") { bind.viewModel.codeSentState.value != null }
        bind.binding.codeEditText.setText(StartEnv.backend.mailedCode(email))
        bind.binding.signUpButton.performClick()
        StartEnv.runUntil("the login") { UserData.isLogin() }
        assertEquals(email, UserData.getUserData()?.email)
        assertEquals("/home/activity/main", StartEnv.homeRoute(StartEnv.nextPage("the home page")))
        assertTrue(bind.isFinishing)
    }
}
