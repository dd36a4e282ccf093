/*
 * Handles the confirm tap of SpeedLimitDialog. With a live Bluetooth link it sends the dialog's
 * speedLimit to the bike, and SpeedLimitDialogResponseHandler finishes the flow. Without a link it
 * shows a connect prompt and closes the dialog.
 */
package com.pelmenix.ebike.module.main.dialog

import android.view.View
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.common.R

/**
 * 修改速度限制响应
 * @property target View
 * @property delayMillis Long
 * @property dialog SpeedLimitDialog
 * @constructor
 */
class SpeedLimitDialogClickListener(
    private val target: View,
    private val delayMillis: Long,
    private val dialog: SpeedLimitDialog
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        // A positive delay disables the button until the post below restores it, which blocks
        // repeated sends; a zero or negative delay leaves it clickable and posts nothing.
        target.isClickable = delayMillis <= 0L
        if (BleManager.instance.isConnected()) {
            BleMsgSet
                .setMaxSpeedLimit(dialog.speedLimit, SpeedLimitDialogResponseHandler(dialog))

        } else {
            SuperToast.show(
                ResUtils.getString(R.string.ui_showmessage_ble_connect)
            )
            // The dialog closes without calling onInput, so the caller's value stays unchanged.
            dialog.dismiss()
        }
        if (delayMillis > 0L) {
            // 延时后恢复可点击
            target.postDelayed({ target.isClickable = true }, delayMillis)
        }
    }
}
