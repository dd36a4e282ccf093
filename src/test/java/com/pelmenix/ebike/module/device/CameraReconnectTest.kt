package com.pelmenix.ebike.module.device

import camera.CameraStandIn
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.device.view.activity.CameraMainActivity
import com.pelmenix.ebike.module.device.view.activity.CameraReConnectActivity
import com.pelmenix.ebike.start.StartEnv
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A camera that goes away: the camera page says so; opened again from the bike page, the reconnect page finds
 * the camera back on and its page opens.
 */
class CameraReconnectTest : CameraJob() {
    @Test
    fun lostCameraIsConnectedAgainFromTheReconnectPage() {
        val first = env.pairedCameraPage()
        env.liveView(first)
        env.camera.stop()
        StartEnv.runUntil("the disconnect notice") { StartEnv.screenText().contains("The camera is disconnected.") }

        // Switched on again; the rider opens the camera from the bike page.
        env.camera = CameraStandIn().start()
        RouterManage.deviceService()!!.startCamera()
        val reconnect = env.open<CameraReConnectActivity>("the reconnect page")
        env.announce()
        val main = env.open<CameraMainActivity>("the camera page again")
        assertTrue(reconnect.isFinishing)
        env.liveView(main)
    }
}
