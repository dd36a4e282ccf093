/*
 * Handles clicks on a test-command screen. It checks that start and end types are chosen and that
 * the command field holds four characters. It then parses the optional value as binary, decimal or
 * hex, depending on which box is checked, and builds a BikeMessage. It shows the message's bytes
 * and fields and sends it asynchronously to CmdSendCallback. startType and endType are shared
 * holders read at click time, so they must be set before the tap.
 */
package com.pelmenix.ebike.module.other.view

import android.view.View
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestCmdBinding
import kotlin.jvm.internal.Ref

class CmdClickListener(
    private val view: View,
    private val multipleClicksInterval: Long,
    private val startType: Ref.ObjectRef<Any?>,
    private val binding: OtherActivityTestCmdBinding,
    private val endType: Ref.ObjectRef<Any?>
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.setClickable(multipleClicksInterval <= 0)
        if (startType.element == null) {
            SuperToast.show("选择开始")
        } else if (endType.element == null) {
            SuperToast.show("选择结束")
        } else if (binding.cmdEt.getText().length != 4) {
            SuperToast.show("请正确输入4位数指令（0122），不需要0X")
        } else {
            var value = byteArrayOf()
            var requestValueString = binding.cmdValueEt.getText().trim().toString()
                .replace(" ", "")
            // A parse error is reported and the command is not sent.
            try {
                if (requestValueString.length > 0) {
                    if (binding.box2.isChecked) {
                        // 每 8 个二进制字符解析为一个字节
                        val bytes = ByteArray(requestValueString.length / 8)
                        for (i in bytes.indices) {
                            bytes[i] =
                                requestValueString.substring(i * 8, i * 8 + 8).toInt(2).toByte()
                        }
                        value = bytes
                    } else if (binding.box10.isChecked) {
                        // Unparseable decimal text gives an empty value instead of an error.
                        value =
                            requestValueString.toIntOrNull()?.let { HexUtils.intToBytes(it, true) } ?: byteArrayOf()
                    } else if (binding.box16.isChecked) {
                        value = HexUtils.hexToBytes(requestValueString)
                    }
                }
            } catch (ignored: Throwable) {
                SuperToast.show("请正确输入参数")
                view.setClickable(true)
                return
            }
            val message: BikeMessage = BikeMessage(
                end = endType.element as BleBikeType,
                start = startType.element as BleBikeType,
                sign = HexUtils.littleEndianToInt(HexUtils.hexToBytes(binding.cmdEt.getText().toString())),
                value = value
            )
            // An empty value is shown as "null" so the user can tell it apart from a blank
            // display.
            binding.cmdTipsZxTv.setText(
                "执行：" + HexUtils.toHexString(message.buildBytes()).uppercase() +
                        "\n执行解析：start=" +
                        message.start + ", end=" + message.end +
                        ", sign=0x" + HexUtils.toHexString(HexUtils.intToBytes(message.sign, false))
                    .uppercase() + ", value=" + (if (HexUtils.toHexString(message.value)
                        .length == 0
                ) "null" else HexUtils.toHexString(message.value))
            )
            binding.cmdTipsResultTv.setText("执行中")
            message.toRequest().sendAsync(CmdSendCallback(binding))
        }
        // Validation failures also reach this point, so the view is re-enabled after them too.
        if (multipleClicksInterval > 0) {
            view.postDelayed(ClickEnableRunnable(view), multipleClicksInterval)
        }
    }
}
