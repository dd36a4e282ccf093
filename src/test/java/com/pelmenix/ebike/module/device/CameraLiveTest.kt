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
import org.junit.Test

/**
 * The camera page's live view: media3 plays the camera's stream, the controls show the camera's state and set
 * it (tail light, video format), fullscreen and refresh work, the charging tip shows; a camera that refuses to
 * stream gets its reason shown and no player.
 */
class CameraLiveTest : CameraJob() {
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

        // Another format: the camera takes it and the stream is opened again.
        var opened = camera.liveRequests.get()
        live.binding.formatTv.performClick()
        StartEnv.runUntil("the format dialog") { StartEnv.shownDialog() != null }
        env.clickRow(StartEnv.shownDialog()!!.window!!.decorView, "480P 15FPS")
        StartEnv.runUntil("the new format") { camera.videoParameter == "480p15" }
        StartEnv.runUntil("the format shown") { live.binding.formatTv.text.toString() == "480P 15FPS" }
        StartEnv.runUntil("the stream opened in the new format") { camera.liveRequests.get() > opened }

        // Fullscreen over the page, and back to its place with the back key.
        live.binding.actionFullscreen.performClick()
        assertTrue(live.isFull)
        assertEquals(android.R.id.content, (live.parent as View).id)
        main.onBackPressed()
        assertFalse(live.isFull)
        assertFalse(main.isFinishing)

        // Refresh opens the stream again.
        opened = camera.liveRequests.get()
        StartEnv.settle(600)
        live.binding.actionRefresh.performClick()
        StartEnv.runUntil("the stream opened again") { camera.liveRequests.get() > opened }

        // The camera starts charging: its battery and the charging tip show.
        val children = live.childCount
        camera.charging = true
        camera.push("notify.battery", JsonPrimitive(50))
        StartEnv.runUntil("the battery notification") { live.binding.batteryTv.text.toString() == "50%" }
        StartEnv.runUntil("the charging tip") { live.childCount == children + 1 }

        // Opened again while the camera is busy: its reason, and no player.
        camera.busy = "saving an event"
        RouterManage.deviceService()!!.startCamera()
        val again = env.open<CameraMainActivity>("the camera page again")
        StartEnv.runUntil("the error") { env.toastText()?.contains("saving an event") == true }
        StartEnv.settle(500)
        assertNull(again.mediaPlay)
    }
}
