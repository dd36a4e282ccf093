/*
 * Reads the battery's last-charge value over BLE. It stores the raw value as text on the bound
 * bike's battery info, then builds a display string with an Hour unit. That string is handed to
 * upsertInfo as a labelled row and returned.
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
 * 获取电池上次充电时间（小时）
 * @param bikeType BleBikeType
 * @param data BikeBindData
 * @return String
 */
internal suspend fun BikeInfoViewModel.getBleDataLastCharge(
    bikeType: BleBikeType,
    data: BikeBindData,
): String {
    val base = BleMsgGet.batteryLastCharge(bikeType)
    // Only the raw number is stored here, without formatDecimal or unit. A null reading clears any
    // earlier lastCharge.
    data.batteryInfo.lastCharge = base?.toString()
    var result = base?.formatDecimal()
    if (result.isNullOrEmpty()) {
        result = ""
    }
    // For example, a formatted "12" becomes "12 Hour", while an empty result gets no suffix.
    if (result.isNotEmpty()) {
        result += " Hour"
    }
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_battery_last_charge),
            result,
        )
    )
    return result
}
