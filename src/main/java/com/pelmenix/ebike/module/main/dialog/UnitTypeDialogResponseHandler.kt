/*
 * Completes the unit-type write by passing the confirmed unit to onInput, broadcasting a refresh
 * event and closing the dialog.
 */
package com.pelmenix.ebike.module.main.dialog

import com.welranor.livedatabus.EventBus
import com.pelmenix.ebike.ble.bluetooth.enumm.BikeUnitType
import com.pelmenix.ebike.ble.bluetooth.message.BleResponse

internal class UnitTypeDialogResponseHandler(private val dialog: UnitTypeDialog) :
    (BleResponse) -> kotlin.Unit {
    override fun invoke(it: BleResponse) {
        if (it.isSuccess()) {
            // The unit comes from the bike's reply payload, not the check box, and bikeMessage
            // must be non-null on success.
            dialog.onInput.invoke(BikeUnitType.fromValue(it.bikeMessage!!.payloadAsInt()))
        }
        // Posted on success and failure alike, so listeners refresh either way.
        EventBus.get("DISPLAY_UNIT_TYPE").post(null)
        dialog.dismiss()
    }

}
