/*
 * Reads the battery state of charge for the given bike type over BLE, turns it into a percent
 * display string, hands it to upsertInfo as a labelled row and then returns that same string.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatDecimal
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 获取电池SOC
 * @param bikeType BleBikeType
 * @return String
 */
internal suspend fun BikeInfoViewModel.getBleDataBatterySoc(
    bikeType: BleBikeType,
): String {
    var result = BleMsgGet.batterySoc(bikeType)?.formatDecimal()
    if (result.isNullOrEmpty()) {
        result = ""
    }
    // A null reading leaves an empty string with no unit, so the row shows blank rather than a
    // bare " %"; a formatted "85" becomes "85 %".
    if (result.isNotEmpty()) {
        result += " %"
    }
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_battery_soc),
            result,
        )
    )
    return result
}
