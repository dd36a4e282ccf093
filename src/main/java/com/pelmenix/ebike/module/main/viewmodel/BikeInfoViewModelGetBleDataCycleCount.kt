/*
 * Reads the battery cycle count over BLE and records it in two forms. The raw value goes as text
 * onto the bound bike's battery info. A formatted string with a Cycle unit goes to upsertInfo as a
 * labelled row, and that string is also returned.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatDecimal
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 获取电池循环周期
 * @param bikeType BleBikeType
 * @param data BikeBindData
 * @return String
 */
internal suspend fun BikeInfoViewModel.getBleDataCycleCount(
    bikeType: BleBikeType,
    data: BikeBindData,
): String {
    val base = BleMsgGet.batteryCycleCount(bikeType)
    // The stored value skips formatDecimal and the unit. A null reading overwrites any earlier
    // cycleCount with null.
    data.batteryInfo.cycleCount = base?.toString()
    var result = base?.formatDecimal()
    if (result.isNullOrEmpty()) {
        result = ""
    }
    // For example, a formatted "120" becomes "120 Cycle", while an empty result stays empty.
    if (result.isNotEmpty()) {
        result += " Cycle"
    }
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_cycle_count),
            result,
        )
    )
    return result
}
