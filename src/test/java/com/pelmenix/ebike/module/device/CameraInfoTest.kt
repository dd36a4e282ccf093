package com.pelmenix.ebike.module.device

import com.pelmenix.ebike.module.device.view.activity.CameraInfoActivity
import com.pelmenix.ebike.start.StartEnv
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The camera's details, opened from the camera page: connected, with what the camera says about itself.
 */
class CameraInfoTest : CameraJob() {
    @Test
    fun cameraInfoShowsTheConnectedCamera() {
        val main = env.pairedCameraPage()
        env.liveView(main)
        main.binding.toolbar.e(1).view!!.performClick()
        env.open<CameraInfoActivity>("the camera info")
        StartEnv.runUntil("the camera details") { StartEnv.screenText().contains(env.camera.serialNumber) }
        val text = StartEnv.screenText()
        // Under the page's title, each row's label beside its value.
        assertTrue(text, text.contains("Camera info\n") && text.contains("Connection status\nConnected\n") &&
            text.contains("Firmware version\n${env.camera.version}\n") && text.contains("Hardware version\n${env.camera.model}\n"))
    }
}
