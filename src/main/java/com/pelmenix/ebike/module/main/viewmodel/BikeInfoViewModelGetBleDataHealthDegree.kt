/*
 * Reads the battery health degree over BLE. It stores the raw value as text on the bound bike's
 * battery info, then builds a percent display string. That string is passed to upsertInfo as a
 * labelled row and also returned.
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
 * 获取电池健康度
 * @param bikeType BleBikeType
 * @param data BikeBindData
 * @return String
 */
internal suspend fun BikeInfoViewModel.getBleDataHealthDegree(
    bikeType: BleBikeType,
    data: BikeBindData,
): String {
    val base = BleMsgGet.batteryHealthyDegree(bikeType)
    // The stored value is unformatted and has no unit. A null reading replaces any earlier
    // healthDegree with null.
    data.batteryInfo.healthDegree = base?.toString()
    var result = base?.formatDecimal()
    if (result.isNullOrEmpty()) {
        result = ""
    }
    // For example, a formatted "97" becomes "97 %", while a missing reading stays "".
    if (result.isNotEmpty()) {
        result += " %"
    }
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_battery_health_degree),
            result,
        )
    )
    return result
}
