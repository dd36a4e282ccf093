/*
 * Lets a tester set the command delay of BleDeviceType.BIKE from a text field. Tapping OK parses
 * the input and rejects values below 10 with a toast. Otherwise it stores the value and closes the
 * screen.
 */
package com.pelmenix.ebike.module.other.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.activity.BaseActivity
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestCmdDelayBinding

@Route(path = "/other/activity/test/cmd/delay")
class TestCmdDelayActivity : BaseActivity() {


    override val binding by lazy { OtherActivityTestCmdDelayBinding.inflate(layoutInflater) }
    override fun initView() {
        toolBar?.setBack(this)
        binding.editText.background = DrawableUtils.createShapeDrawable(
            solidColor = R.color.translucent, strokeColor = R.color.gray_99, strokeWidth = 1.0f, radius = 20f
        )

        val okButton = binding.actionOk
        // actionOk is nullable in the binding, so if that view is absent no listener is set.
        if (okButton != null) {
            okButton.setOnClickListener {
                // ignore repeated taps for 500 ms
                okButton.isClickable = false
                // Empty or non-numeric text becomes 0 and is rejected. For example, "5" fails the
                // check below while "10" passes, since only values under 10 are refused.
                val delay = binding.editText.text.toString().toIntOrNull() ?: 0
                if (delay < 10) {
                    SuperToast.show("请输入大于10的数字")
                } else {
                    // Writes to the shared BIKE enum entry, so the new delay applies process-wide
                    // until something changes it again.
                    BleDeviceType.BIKE.delay = delay.toLong()
                    SuperToast.show("修改成功")
                    finish()
                }
                // Runs on both paths, including after finish(), so the button is always
                // re-enabled.
                okButton.postDelayed({ okButton.isClickable = true }, 500L)
            }
        }

    }
}
