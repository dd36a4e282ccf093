package com.pelmenix.ebike.module.other.view

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.animcheckbox.AnimCheckSingleHelp
import com.welranor.core.activity.BaseActivity
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestCmdBinding
import kotlin.jvm.internal.Ref

/**
 * Hidden test screen: sends one bike frame built from a start and end part, a 4-digit command sign and a value
 * (binary, decimal or hex), and shows the frame and the bike's answer.
 */
@Route(path = "/other/activity/test/cmd")
class TestCmdActivity : BaseActivity() {
    override val binding by lazy { OtherActivityTestCmdBinding.inflate(layoutInflater) }

    private val startType = Ref.ObjectRef<Any?>()
    private val endType = Ref.ObjectRef<Any?>()

    override fun initView() {
        binding.toolbar.setBack(this)
        binding.toolbar.setTitle("指令测试")
        AnimCheckSingleHelp().add(binding.box2, binding.box10, binding.box16)
        binding.box16.isChecked = true
        binding.cmdStart.setOnClickListener { selectType(binding.cmdStart, startType) }
        binding.cmdEnd.setOnClickListener { selectType(binding.cmdEnd, endType) }
        binding.actionCmd.setOnClickListener(CmdClickListener(binding.actionCmd, 500L, startType, binding, endType))
    }

    /**
     * Picks the part a frame starts or ends at.
     */
    private fun selectType(view: TextView, type: Ref.ObjectRef<Any?>) {
        CommonSelectListDialog(this, "选择", type.element as? BleBikeType, BleBikeType.values().toList()) {
            type.element = it
            view.text = it.showText()
        }.show()
    }
}
