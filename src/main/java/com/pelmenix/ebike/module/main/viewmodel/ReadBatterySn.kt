/*
 * Reads the battery serial number for the given bike type, records it on the passed BikeBindData
 * and shows it as a labelled info row. It then returns the displayed text to the caller.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

internal suspend fun BikeInfoViewModel.readBatterySn(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData
): String {
    val batterySn = BleMsgGet.serialNumber(bikeType)
    // The raw (possibly null) value is stored; only the displayed value is defaulted
    bikeBindData.batteryInfo.sn = batterySn
    // The caller gets the same defaulted string that was shown, so a missing serial comes back as
    // empty text rather than null.
    return (batterySn ?: "").also {
        upsertInfo(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_battery_sn),
                it
            )
        )
    }
}
