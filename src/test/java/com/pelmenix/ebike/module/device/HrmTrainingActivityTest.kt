package com.pelmenix.ebike.module.device

import com.pelmenix.ebike.libcore.TestRoutes
import com.pelmenix.ebike.module.device.utils.HeartRateManage
import com.pelmenix.ebike.module.device.view.activity.HrmTrainingActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The training screen's rule: turning one assist mode on by hand turns the other off, on screen
 * and in the stored settings.
 */
@RunWith(RobolectricTestRunner::class)
class HrmTrainingActivityTest {

    @Test
    fun turningEasyModeOnTurnsWorkModeOff() {
        TestRoutes.start(RuntimeEnvironment.getApplication())
        HeartRateManage.hrmEasyModeSwitch = false
        HeartRateManage.hrmWorkModeSwitch = true
        val controller = Robolectric.buildActivity(HrmTrainingActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        assertTrue(activity.binding.workSwitch.isChecked)

        activity.binding.easySwitch.isPressed = true
        activity.binding.easySwitch.isChecked = true

        assertTrue(HeartRateManage.hrmEasyModeSwitch)
        assertFalse(HeartRateManage.hrmWorkModeSwitch)
        assertFalse(activity.binding.workSwitch.isChecked)
    }
}
