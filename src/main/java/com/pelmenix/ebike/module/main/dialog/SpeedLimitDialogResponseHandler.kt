/*
 * Runs on every reply to the speed-limit write, whether it succeeded or not, then reports the
 * dialog's speedLimit through onInput and closes the dialog.
 */
package com.pelmenix.ebike.module.main.dialog

import com.pelmenix.ebike.ble.bluetooth.message.BleResponse

internal class SpeedLimitDialogResponseHandler(private val dialog: SpeedLimitDialog) :
    (BleResponse) -> kotlin.Unit {
    override fun invoke(it: BleResponse) {
        dialog.onInput.invoke(dialog.speedLimit);
        dialog.dismiss()
    }

}
