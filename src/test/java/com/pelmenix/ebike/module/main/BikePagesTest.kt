/*
 * Each test registers a fresh owner and bike on the backend, logs in and walks the launcher to
 * home without building the home activity. Pages are reached by running a RouterJump call or a
 * tap, then building whatever activity the app's intent names from that same intent. Tests seed
 * the backend's Bike record before opening a page: component maps, firmware entries, the
 * vboxOnline flag. They then read the record back after the page acts: model, picture and name
 * fields. Results arrive asynchronously, so checks wait with StartEnv.runUntil on screen text,
 * view-model LiveData or the record itself.
 */
package com.pelmenix.ebike.module.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.view.activity.BikeModelActivity
import com.pelmenix.ebike.module.main.view.activity.DiagnosisReportActivity
import com.pelmenix.ebike.module.main.view.activity.OtaActivity
import com.pelmenix.ebike.start.StartEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.Manifest
import org.robolectric.Shadows.shadowOf
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.common.dialog.InputDialog
import com.pelmenix.ebike.module.main.view.activity.BikeSettingActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bike pages that talk to the backend, each from the program's start (a saved login, the launcher, home)
 * and opened as the bike tab and the setting page open them: VBox info and its version page, the diagnosis
 * report of an error code, the firmware upgrade (done, and failed when the VBox is unreachable) and the bike
 * model picker.
 */
@RunWith(RobolectricTestRunner::class)
class BikePagesTest {
    /**
     * The backend's record for this test's bike; tests change it before a page loads and read it
     * after the page saves.
     */
    private lateinit var bike: BackendServer.Bike

    @Before
    fun setUp() {
        StartEnv.pointAppAtBackend()
        // For example, the first test gets owner1, bike b1 and address AA:BB:CC:DD:EE:01.
        val name = "owner${++users}"
        val user = StartEnv.backend.addUser(name, Md5Utils.md5("secret1"), "$name@example.com")
        bike = StartEnv.backend.addBike(user, BackendServer.Bike("b$users", "My bike", "AA:BB:CC:DD:EE:0$users"))
        StartEnv.logIn(name, "secret1")
        StartEnv.launch()
        // Once the IS_XIEYI flag is stored, later launches skip the agreement.
        if (!StoreUtils.getBoolean("IS_XIEYI")) StartEnv.agree()
        // The home intent is taken, but no activity is built for it;
        // bikeRenamedInTheSettingsIsSavedOnTheServer builds its own.
        StartEnv.nextPage("the home page")
    }

    /** Follows [open] (a RouterJump call) to its page, started with the intent the app gave it. */
    private fun open(open: () -> Unit): Activity {
        open()
        val next = StartEnv.nextPage("the page")
        // An intent without a component fails here, and the error lists the intent's extra keys.
        val page = Class.forName(next.component?.className ?: error("opened $next ${next.extras?.keySet()}"))
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(page as Class<Activity>, next).setup().get()
    }

    /**
     * Waits until every text is on screen at once; the texts joined together label the wait.
     */
    private fun shows(vararg texts: String) = StartEnv.runUntil(texts.joinToString()) {
        StartEnv.screenText().let { screen -> texts.all { screen.contains(it) } }
    }

    /** Taps the list row (or view) that shows [text] on the screen in front. */
    private fun tap(text: String) {
        // A shown dialog is searched instead of the page behind it.
        val root = StartEnv.shownDialog()?.window?.decorView ?: StartEnv.screenText().let {
            com.welranor.utils.ui.currentActivity()!!.window.decorView
        }
        var view: View = find(root, text) ?: error("no \"$text\" on screen:\n${StartEnv.screenText()}")
        // Climbs to a clickable ancestor or to the list row, as HrmFlow.tap does; unlike that
        // helper, it does not settle afterwards.
        while (view.parent !is RecyclerView && view.parent is View && !view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun find(view: View, text: String): View? {
        // Exact text match, not contains, and hidden views are not skipped.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun vboxInfoShowsTheServersRowsAndItsVersionPage() {
        // versions nests the boot and hardware versions and an openCpuVersion map; the version
        // page later shows H3 and C7.1 from them.
        bike.components["vboxInfo"] = mapOf(
            "imei" to "861234567890123", "iccid" to "8986001", "model" to "VB-2", "sn" to "VBX42",
            "versions" to mapOf("bootVersion" to "B1.2", "hardwareVersion" to "H3", "openCpuVersion" to mapOf("currentVersion" to "C7.1"))
        )
        // With arguments 4 and 0, the page opened shows the vboxInfo rows.
        open { RouterJump.openBikeInfo(4, 0) }
        shows("861234567890123", "VB-2")
        tap(RuntimeEnvironment.getApplication().getString(R.string.ui_page_ebike_vbox_versions))
        // The tap above has already started the version page, so an empty action here only builds
        // it.
        val version = open {}
        StartEnv.runUntil("the version rows") { StartEnv.screenText().contains("C7.1") }
        assertTrue(StartEnv.screenText(), StartEnv.screenText().contains("H3"))
        version.finish()
    }

    @Test
    fun diagnosisReportShowsTheCodeAndTheServersAdvice() {
        // 0x13 is 19 in decimal: the page shows the hex form, while the advice and the feedback id
        // carry 19.
        val page = open { RouterJump.openDiagnosisReport(0x13) } as DiagnosisReportActivity
        StartEnv.runUntil("the advice") { page.viewModel.reportData.value != null }
        assertEquals("0x13", page.binding.tvCode.text.toString())
        val advice = page.viewModel.reportData.value!!.userAdvice
        assertTrue("$advice ${StartEnv.backend.requests}", advice.contains("19"))
        page.binding.btnFeedback.performClick()
        assertEquals(19, StartEnv.nextPage("the feedback page").getIntExtra("FLAG_ID", -1))
    }

    /**
     * Returns a new mutable map on each call, so firmwareUpToDateShowsLatest can change its
     * entries without affecting other tests.
     */
    private fun firmware() = mutableMapOf<String, Any?>(
        "title" to "VBox", "icon" to "4", "currentVersion" to "1.0", "latestVersion" to "1.2",
        "hasNewVersion" to 1, "releaseNote" to "Faster GPS fix", "packageSize" to "2 MB"
    )

    @Test
    fun firmwareUpgradeRunsOnTheServerUntilDone() {
        bike.firmware += firmware()
        val page = open { RouterJump.openOta() } as OtaActivity
        // The versions show as "current - latest".
        shows("VBox", "1.0 - 1.2")
        // Status values as these tests observe them: 0 before an upgrade, 1 running, 2 failed, 3
        // finished, 4 already at the latest.
        assertEquals(0, page.viewModel.upgradeStatus.value)
        // The retry button also starts the first upgrade.
        page.binding.btnRetry.performClick()
        StartEnv.runUntil("the upgrade to run") { page.viewModel.upgradeStatus.value == 1 }
        StartEnv.runUntil("the upgrade to end") { page.viewModel.upgradeStatus.value == 3 }
        // Once the upgrade finishes, the backend has moved the entry's current version to the
        // latest.
        assertEquals("1.2", bike.firmware[0]["currentVersion"])
        assertEquals(View.GONE, page.binding.statusAction.visibility)
        // Opened again, the page shows the upgraded version as the latest.
        page.finish()
        val again = open { RouterJump.openOta() } as OtaActivity
        shows(RuntimeEnvironment.getApplication().getString(R.string.ui_page_ebike_ota_latest_version))
        assertEquals(4, again.viewModel.upgradeStatus.value)
    }

    @Test
    fun firmwareUpgradeFailsWhenTheVboxIsUnreachableAndOffersARetry() {
        bike.firmware += firmware()
        // With the VBox offline, the upgrade fails and the stored version stays at 1.0.
        bike.vboxOnline = false
        val page = open { RouterJump.openOta() } as OtaActivity
        shows("1.0 - 1.2")
        page.binding.btnRetry.performClick()
        StartEnv.runUntil("the upgrade to fail") { page.viewModel.upgradeStatus.value == 2 }
        assertEquals(View.VISIBLE, page.binding.statusAction.visibility)
        assertEquals("1.0", bike.firmware[0]["currentVersion"])
    }

    @Test
    fun firmwareUpToDateShowsLatest() {
        // No newer version exists, and the current version equals the latest.
        bike.firmware += firmware().apply { put("hasNewVersion", 0); put("currentVersion", "1.2") }
        val page = open { RouterJump.openOta() } as OtaActivity
        // Any status at all means the list has loaded; it must then be 4.
        StartEnv.runUntil("the list") { page.viewModel.upgradeStatus.value != null }
        assertEquals(4, page.viewModel.upgradeStatus.value)
    }

    @Test
    fun bikeModelPickedWithItsPictureIsSavedOnTheServer() {
        val page = open { RouterJump.openBikeModel() } as BikeModelActivity
        StartEnv.runUntil("the model list") { page.viewModel.bikeModels.value != null }
        StartEnv.settle(600)
        page.binding.modelTv.performClick()
        StartEnv.runUntil("the model dialog") { StartEnv.shownDialog() != null }
        shows("Trekking")
        tap("Trekking")
        StartEnv.runUntil("the model's pictures") { page.viewModel.bikeModelImages.value?.isNotEmpty() == true }
        // If the dialog is still open after the pick, it is dismissed before the save button is
        // tapped.
        StartEnv.shownDialog()?.dismiss()
        StartEnv.settle(600)
        page.binding.actionOk.performClick()
        StartEnv.runUntil("the save") { page.isFinishing }
        // These are the backend's ids for the Trekking model and the picture chosen with it.
        assertEquals("m2", bike.modelId)
        assertEquals("p2", bike.modelPictureId)
    }

    @Test
    fun bikeRenamedInTheSettingsIsSavedOnTheServer() {
        // The settings page takes the bike the home page has loaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        StartEnv.runUntil("the bike loaded") { EBikeManage.instance.bikeInfo.value?.info?.bikeName == "My bike" }
        val page = open { RouterJump.openBikeSetting() } as BikeSettingActivity
        StartEnv.settle(600)
        page.binding.bikeNameLiv!!.performClick()
        StartEnv.runUntil("the name dialog") { StartEnv.shownDialog() is InputDialog }
        val dialog = StartEnv.shownDialog() as InputDialog
        // The name is entered with spaces around it and saved as "Tourer", so it is trimmed before
        // it reaches the backend.
        dialog.binding.nameEt.setText(" Tourer ")
        dialog.binding.okAction!!.performClick()
        StartEnv.runUntil("the rename") { bike.bikeName == "Tourer" }
        StartEnv.runUntil("the new name shown") { page.viewModel.bikeInfo.value?.info?.bikeName == "Tourer" }
        // The pages close, so the next test starts from the launcher again.
        page.finish()
        home.pause().stop().destroy()
    }

    companion object {
        /**
         * Lives in the companion rather than the instance because JUnit creates a new instance for
         * each test, and the count must carry over.
         */
        private var users = 0
    }
}
