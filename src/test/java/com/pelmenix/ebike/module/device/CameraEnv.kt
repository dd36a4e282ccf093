package com.pelmenix.ebike.module.device

import org.robolectric.RobolectricTestRunner
import org.junit.runner.RunWith
import org.junit.Before
import org.junit.After
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import camera.CameraStandIn
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.view.activity.AddCamera3Activity
import com.pelmenix.ebike.module.device.view.activity.CameraMainActivity
import com.pelmenix.ebike.module.device.widget.VkLiveMediaPlay
import com.pelmenix.ebike.start.StartEnv
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * What the camera tests share: the start (logged in against the backend stand-in), the camera stand-in, the
 * pages opened as the app opens them, and the camera showing itself to the running discovery. One test a class:
 * the SDK and the router keep the first Application they see, as in a process.
 */
class CameraEnv {
    var camera = CameraStandIn().start()
    private val pages = mutableListOf<ActivityController<*>>()

    fun start() {
        StartEnv.pointAppAtBackend()
        // What the system does at process start and Robolectric does not: the manifest's startup provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        StartEnv.backend.addUser("rider", Md5Utils.md5("secret1"))
        StartEnv.logIn("rider", "secret1")
    }

    fun stop() {
        runBlocking { RideSafetyUtils.unbindCamera() }
        pages.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        StoreUtils.remove(SpKey.cameraIdKey(), "default")
        camera.stop()
    }

    /** The page the app started, created as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(what: String): T {
        val page: Intent = StartEnv.nextPage(what)
        val type = Class.forName(page.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, page).also { pages += it }.setup().get()
    }

    /** The camera, having joined the phone's Wi-Fi, is seen by the running discovery. */
    fun announce(camera: CameraStandIn = this.camera) {
        val app = RuntimeEnvironment.getApplication()
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        StartEnv.runUntil("the discovery") { nsd.getDiscoveryListeners("_askey._tcp.")?.isNotEmpty() == true }
        val service = camera.serviceInfo()
        nsd.getDiscoveryListeners("_askey._tcp.")!!.last().onServiceFound(service)
        StartEnv.runUntil("the resolve") { nsd.getResolveListeners(service)?.isNotEmpty() == true }
        nsd.getResolveListeners(service)!!.last().onServiceResolved(service)
    }

    /** Step 3 of adding a camera, opened as step 2 opens it; the camera is found and paired: its page. */
    fun pairedCameraPage(): CameraMainActivity {
        RouterJump.openCameraAdd3("home", "password1", false)
        val step3 = open<AddCamera3Activity>("step 3")
        announce()
        val main = open<CameraMainActivity>("the camera page")
        assertTrue(step3.isFinishing)
        return main
    }

    fun liveView(main: CameraMainActivity): VkLiveMediaPlay {
        StartEnv.runUntil("the live view") { main.mediaPlay != null }
        return main.mediaPlay!!
    }

    /** The text of the last toast (the app's toasts have their own view). */
    fun toastText(): String? = ShadowToast.getLatestToast()?.view?.let { view ->
        (view.findViewById<TextView>(android.R.id.message) ?: view as? TextView)?.text?.toString()
    }

    /** Clicks the row of the list under [root] that shows [text]. */
    fun clickRow(root: View, text: String) {
        fun views(view: View): Sequence<View> = sequenceOf(view) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
        val list = views(root).filterIsInstance<RecyclerView>().first()
        // A dialog's list is laid out only once its window is drawn.
        if (list.childCount == 0) list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> views(row).any { (it as? TextView)?.text?.toString() == text } }.performClick()
    }
}

/** A camera job's test class: the camera stand-in and the app started before each test, stopped after. */
@RunWith(RobolectricTestRunner::class)
abstract class CameraJob {
    protected val env = CameraEnv()

    @Before
    fun setUp() = env.start()

    @After
    fun tearDown() = env.stop()
}
