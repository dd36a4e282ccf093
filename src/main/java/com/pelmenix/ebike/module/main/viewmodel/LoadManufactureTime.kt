/*
 * Reads the battery's production date over BLE for the bike type and saves the nullable result on
 * the battery info. It then publishes the date under the manufacture-date label through upsertInfo
 * and returns the shown string.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 生产日期
 */
internal suspend fun BikeInfoViewModel.loadManufactureTime(
    bikeType: BleBikeType,
    bikeData: BikeBindData
): String {
    val manufactureTime = BleMsgGet.batteryDate(bikeType)
    bikeData.batteryInfo.manufactureTime = manufactureTime
    // A missing date stays null in the bind data but becomes empty display text.
    val value = manufactureTime ?: ""
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_manufacutre_date),
            value
        )
    )
    return value
}
