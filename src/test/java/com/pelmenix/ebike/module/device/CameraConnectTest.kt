package com.pelmenix.ebike.module.device

import android.content.Context
import android.net.nsd.NsdManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.startup.AppInitializer
import camera.CameraStandIn
import com.dranerel.ridesafetysdk.RideSafetyInitializer
import com.pelmenix.ebike.libcore.TestRoutes
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.utils.batteryCapacityLiveData
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The camera job: discovery finds the camera stand-in over mDNS (Robolectric's NsdManager shadow),
 * the app connects and pairs through RideSafetyUtils, then reads and sets the camera's state and
 * hears its notifications.
 */
@RunWith(RobolectricTestRunner::class)
class CameraConnectTest {

    private val camera = CameraStandIn().start()

    @After
    fun tearDown() {
        runBlocking { RideSafetyUtils.unbindCamera() }
        camera.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun discoveredCameraIsPairedAndAnswersItsStatus() {
        val app = RuntimeEnvironment.getApplication()
        TestRoutes.start(app)
        // What the manifest's androidx.startup provider runs at process start.
        AppInitializer.getInstance(app).initializeComponent(RideSafetyInitializer::class.java)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var outcome: Pair<Boolean, String>? = null

        runBlocking { RideSafetyUtils.connect(activity, true) { ok, message -> outcome = ok to message } }

        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        val service = camera.serviceInfo()
        nsd.getDiscoveryListeners("_askey._tcp.")!!.single().onServiceFound(service)
        waitFor { nsd.getResolveListeners(service)?.isNotEmpty() == true }
        nsd.getResolveListeners(service)!!.single().onServiceResolved(service)
        waitFor { outcome != null }

        assertEquals(true to camera.serialNumber, outcome)
        runBlocking {
            assertTrue(RideSafetyUtils.checkConnected())
            assertEquals(80, RideSafetyUtils.getBatteryLevel())
            assertTrue(RideSafetyUtils.setLight(true))
            assertTrue(RideSafetyUtils.isLightOn())
        }
        assertEquals("1", camera.lights["tail"])

        camera.push("notify.battery", JsonPrimitive(42))
        waitFor { batteryCapacityLiveData.value == 42 }
    }
}
