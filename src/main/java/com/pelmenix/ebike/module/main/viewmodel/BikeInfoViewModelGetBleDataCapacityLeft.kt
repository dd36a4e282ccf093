/*
 * Reads the remaining battery capacity for the given bike type over BLE, formats it with an mAh
 * unit, passes it to upsertInfo as a labelled row and returns that same string.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatDecimal
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 获取剩余容量
 * @param bikeType BleBikeType
 * @return String
 */
internal suspend fun BikeInfoViewModel.getBleDataCapacityLeft(
    bikeType: BleBikeType,
): String {
    var result = BleMsgGet.batteryLeftCapacity(bikeType)?.formatDecimal()
    // Null or empty formatting collapses to an empty string, and the suffix below is then skipped,
    // so missing data never shows as " mAh" alone.
    if (result.isNullOrEmpty()) {
        result = ""
    }
    if (result.isNotEmpty()) {
        result += " mAh"
    }
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_capacity_left),
            result,
        )
    )
    return result
}
