package com.pelmenix.ebike.module.other.view

import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleResponse
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestCmdBinding

/**
 * Shows the bike's answer to a test command under the command.
 */
class CmdSendCallback(private val binding: OtherActivityTestCmdBinding) : (BleResponse) -> Unit {
    override fun invoke(response: BleResponse) {
        val text = if (response.isSuccess()) {
            "结果：成功, value=" + HexUtils.toHexString(response.bytes).uppercase()
        } else {
            "结果：失败"
        }
        // The answer may arrive on the BLE thread.
        binding.cmdTipsResultTv.post { binding.cmdTipsResultTv.text = text }
    }
}
