package com.pelmenix.ebike.module.other

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.module.main.HomeJobs
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.other.view.TestActivity
import com.pelmenix.ebike.module.user.view.fragment.MeFragment
import com.pelmenix.ebike.start.StartEnv
import org.junit.Assert.assertEquals

/**
 * The hidden test pages from the program's start: logged in, the launcher leads home, the Me tab, and on its test
 * spot a double tap then a long press opens the test page, whose buttons lead on. A job that links the bike over BLE
 * (once per process) has a test class of its own.
 */
abstract class TestPagesBase : HomeJobs() {
    /** The home page with the rider's bike: the bike stand-in bound to the rider on the backend, so the home page links it over BLE. */
    protected fun homeWithBike(): HomeActivity {
        bindBike("b1", "Commuter", bike.address, imei = bike.imei)
        return home().also {
            it.selectTab(0)
            StartEnv.runUntil("the bike linked", 30_000) { BleManager.instance.isConnected(bike.address) }
        }
    }

    /** The Me tab's test spot: a double tap, then within 2 s a long press, opens the test page. */
    protected fun testPage(home: HomeActivity = home()): TestActivity {
        val spot = testSpot(home)
        press(spot, 50)
        StartEnv.settle(100)
        press(spot, 50)
        StartEnv.settle(200)
        press(spot, 1_000)
        return open(TestActivity::class.java, "the test page")
    }

    /** The view on the Me tab that MeFragment gives the test gesture's touch handler. */
    protected fun testSpot(home: HomeActivity): View {
        home.selectTab(3)
        StartEnv.runUntil("the me tab") { home.supportFragmentManager.fragments.any { it is MeFragment && it.view != null } }
        return home.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().binding.actionTest
    }

    /** A finger on [view] for [ms]. */
    protected fun press(view: View, ms: Long) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        StartEnv.settle(ms)
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    /** The next page the app opens, past the system's permission requests. */
    protected fun next(what: String): Intent {
        var page = StartEnv.nextPage(what)
        while (page.action == "android.content.pm.action.REQUEST_PERMISSIONS") page = StartEnv.nextPage(what)
        return page
    }

    /** The next page the app opens, started. */
    protected fun <T : Activity> open(page: Class<T>, what: String): T {
        val intent = next(what)
        assertEquals(page.name, intent.component?.className)
        return start(page, intent)
    }

    /** Taps [view] a while after the last tap (the buttons ignore taps within 500 ms). */
    protected fun tap(view: View) {
        StartEnv.settle(600)
        view.performClick()
    }

    /** The list's row showing [text], clicked (the list laid out first, as on screen). */
    protected fun clickRow(list: RecyclerView, text: String) {
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, text) }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        StartEnv.runUntil("the row $text") { row() != null }
        row()!!.performClick()
    }

    private fun hasText(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })
}
