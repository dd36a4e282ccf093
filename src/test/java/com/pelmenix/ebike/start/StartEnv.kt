package com.pelmenix.ebike.start

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.Manifest
import backend.BackendServer
import ble.BikeStandIn
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.core.LogisticsCenter
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.currentActivity
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.module.login.mode.ApiLogin
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.welranor.okhttputils.http.OkHttpManage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * What the start tests and the start command share: the backend stand-in with the app pointed at it, a clock
 * that runs until the screen shows what is awaited, and the screen as text.
 */
object StartEnv {
    val backend: BackendServer by lazy { BackendServer().start() }

    /** Routes nothing in the build serves, in the order the app asked for them. */
    val lostRoutes = mutableListOf<Postcard>()

    /**
     * Points the app's server settings (its own and the Google web APIs') at the stand-in (the Application has already read the setting once; no
     * request has gone out yet) and lets unserved routes be seen.
     */
    fun pointAppAtBackend() {
        // Each test has a new Application; ARouter, initialised once per process, would otherwise start pages from
        // the first test's when no page is open (and the test's application would not see them).
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        StoreUtils.putString("BASE_URL", backend.baseUrl, "default")
        StoreUtils.putString("GOOGLE_BASE_URL", backend.baseUrl, "default")
        HttpManager.initBaseUrl()
        lostRoutes.clear()
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$starttest")
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$starttest")
    }

    /**
     * A login made earlier: asks the stand-in with the app's login api and stores it as the login page does.
     */
    fun logIn(userName: String, password: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val data = ApiLogin.api.login(userName, Md5Utils.md5(password))!!.data!!
            data.userInfo!!.apply {
                token = data.token.accessToken
                refreshToken = data.token.refreshToken
            }.save()
        }
        runUntil("the login") { UserData.isLogin() }
        // The login event, posted from that thread, reaches the request headers on the main thread.
        runUntil("the token in the request headers") {
            OkHttpManage.get().getCommonHeaders()["accessToken"] == UserData.getUserData()?.token
        }
    }

    /**
     * Runs the main looper, 50 ms of clock at a time (network replies arrive on other threads), until [done].
     */
    fun runUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for $what; the screen shows:\n${screenText()}last toast: " +
                    "${ShadowToast.getTextOfLatestToast()}\nbackend requests: ${backend.requests}")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Starts the manifest's launcher activity as the system would.
     */
    @Suppress("UNCHECKED_CAST")
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val page = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(page, launch).setup().get()
    }

    /** Waits for the privacy dialog and taps Agree. */
    fun agree() {
        runUntil("the privacy dialog") { shownDialog() != null }
        shownDialog()!!.findViewById<View>(com.pelmenix.ebike.R.id.actionOk)!!.performClick()
    }

    /**
     * The next page the app opens: the started intent, or for a route no built module serves an intent holding
     * the route as "route" and the route's extras.
     */
    fun nextPage(what: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = null
        runUntil(what) { shadowOf(app).nextStartedActivity?.also { next = it } != null || lostRoutes.isNotEmpty() }
        return next ?: lostRoutes.removeAt(0).let { Intent().putExtras(it.extras).putExtra("route", it.path) }
    }

    /** The home page's route: the page itself once the main module is built, else the route nothing served. */
    fun homeRoute(page: Intent): String? =
        if (page.component?.className?.endsWith(".HomeActivity") == true) "/home/activity/main"
        else page.getStringExtra("route")

    /**
     * The bike stand-in, advertising: the phone's Bluetooth on and the app's Bluetooth permissions granted, as the
     * rider would have them.
     */
    fun startBike(bike: BikeStandIn = BikeStandIn()): BikeStandIn {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return bike.start()
    }

    /** Lets [ms] of app time pass (with the network running alongside). */
    fun settle(ms: Long) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The fragments of [activity], each followed by the ones it hosts. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    /** The text of the toast shown last, a moment after the tap that showed it. */
    fun toast(): String? {
        settle(100)
        return ShadowToast.getLatestToast()?.view?.let { it.findViewById<TextView>(android.R.id.message) ?: it as? TextView }
            ?.text?.toString()
    }

    /** The dialog in front, if one is showing. */
    fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The visible texts of the screen in front (the top activity, then a dialog over it), one per line; an empty
     * field shows its hint in brackets.
     */
    fun screenText(): String {
        val out = StringBuilder()
        val activity: Activity? = currentActivity()
        if (activity != null) {
            out.append("[").append(activity.javaClass.simpleName).append("]\n")
            texts(activity.window.decorView, out)
        }
        shownDialog()?.window?.decorView?.let {
            out.append("[dialog]\n")
            texts(it, out)
        }
        return out.toString()
    }

    private fun texts(view: View, out: StringBuilder) {
        if (!view.isShown) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty()
            when {
                text.isNotBlank() -> out.append(text).append('\n')
                view is EditText && !view.hint.isNullOrEmpty() -> out.append('(').append(view.hint).append(")\n")
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    /** Notes the routes ARouter finds no page for (modules not yet in the build). */
    @Route(path = "/starttest/degrade")
    class LostRoutes : DegradeService {
        override fun init(context: android.content.Context) {}
        override fun onLost(context: android.content.Context?, postcard: Postcard) {
            lostRoutes += postcard
        }
    }
}
