/*
 * Confirm handler for UnitTypeDialog. With a live Bluetooth link it writes the chosen unit to the
 * bike, and UnitTypeDialogResponseHandler completes the flow. Without a link it shows a connect
 * prompt and closes the dialog.
 */
package com.pelmenix.ebike.module.main.dialog

import android.view.View
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.common.R

/**
 * 设置里程单位响应
 * @property target View
 * @property delayMillis Long
 * @property dialog UnitTypeDialog
 * @constructor
 */
class UnitTypeDialogClickListener(
    private val target: View,
    private val delayMillis: Long,
    private val dialog: UnitTypeDialog
) : View.OnClickListener {
    override fun onClick(it: View) {
        // Disables the button only when a delay is set; the delayed post below turns it back on.
        target.isClickable = delayMillis <= 0L
        if (BleManager.instance.isConnected()) {
            BleMsgSet
                .setUnitType(
                    if (!dialog.binding.kmCheckBox.isChecked) 1 else 0,
                    UnitTypeDialogResponseHandler(dialog)
                )
        } else {
            SuperToast.show(
                ResUtils.getString(R.string.ui_showmessage_ble_connect)
            )
            dialog.dismiss()
        }
        if (delayMillis > 0L) {
            // 延时后恢复可点击
            target.postDelayed({ target.isClickable = true }, delayMillis)
        }
    }
}
