package com.pelmenix.ebike.module.device

import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.device.view.activity.AddCamera1Activity
import com.pelmenix.ebike.module.device.view.activity.AddCamera2Activity
import com.pelmenix.ebike.module.device.view.activity.AddCamera3Activity
import com.pelmenix.ebike.module.device.view.activity.CameraMainActivity
import com.pelmenix.ebike.start.StartEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * Adding a camera: step 1, the Wi-Fi on step 2, the pairing QR code on step 3; the camera found on the Wi-Fi is
 * paired and its page opens. A camera that refuses the pairing shows as a failure, and the page's next try
 * pairs it once it takes pairing.
 */
class CameraAddTest : CameraJob() {
    @Test
    fun foundCameraIsPairedAfterARefusalAndItsPageOpens() {
        // The bike settings' camera entry.
        RouterJump.openCameraAdd1()
        val step1 = env.open<AddCamera1Activity>("step 1")
        step1.binding.actionPariring.performClick()
        val step2 = env.open<AddCamera2Activity>("step 2")
        step2.binding.ssidEt.setText("home")
        step2.binding.passwordEt.setText("password1")
        step2.binding.actionQr.performClick()
        val step3 = env.open<AddCamera3Activity>("step 3")
        assertEquals("home", step3.binding.wifiNameTv.text.toString())
        StartEnv.runUntil("the pairing QR code") { step3.binding.imageView.drawable != null }

        env.camera.pairingOpen = false
        env.announce()
        val failed = RuntimeEnvironment.getApplication().getString(com.pelmenix.ebike.R.string.ui_page_tips_failed)
        StartEnv.runUntil("the failure", 60_000) { env.toastText() == failed }
        assertFalse(step3.isFinishing)
        assertFalse(RouterManage.deviceService()!!.isConnected())

        env.camera.pairingOpen = true
        env.announce()
        val main = env.open<CameraMainActivity>("the camera page")
        assertTrue(step1.isFinishing && step2.isFinishing && step3.isFinishing)
        assertEquals(env.camera.serialNumber, StoreUtils.getString(SpKey.cameraIdKey(), "", "default"))
        assertEquals(setOf(env.camera.serialNumber), env.camera.paired)
        assertTrue(RouterManage.deviceService()!!.isConnected())
        env.liveView(main)
    }
}
