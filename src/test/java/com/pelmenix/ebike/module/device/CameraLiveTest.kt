package com.pelmenix.ebike.module.device

import android.view.View
import com.welranor.media.video.status.VideoStatus
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.device.view.activity.CameraMainActivity
import com.pelmenix.ebike.start.StartEnv
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The camera page's live view: media3 plays the camera's stream, the controls show the camera's state and set
 * it (tail light).
 */
@RunWith(RobolectricTestRunner::class)
class CameraLiveTest {
    private val env = CameraEnv()

    @Before
    fun setUp() = env.start()

    @After
    fun tearDown() = env.stop()

    @Test
    fun liveViewPlaysTheStreamAndItsControlsSetTheCamera() {
        val camera = env.camera
        val main = env.pairedCameraPage()
        val live = env.liveView(main)
        assertTrue(camera.streaming)
        StartEnv.runUntil("media3 opening the stream") { camera.liveRequests.get() > 0 }
        StartEnv.runUntil("the camera state") { live.binding.batteryTv.text.toString() == "80%" }
        StartEnv.runUntil("the format") { live.binding.formatTv.text.toString() == "720P 30FPS" }
        assertTrue(live.currentState != VideoStatus.ERROR)

        // The tail light: off (selected) as the camera says, then on.
        assertTrue(live.binding.lightIv.isSelected)
        live.binding.lightIv.performClick()
        StartEnv.runUntil("the light on") { !live.binding.lightIv.isSelected }
        assertEquals("1", camera.lights["tail"])
    }
}
