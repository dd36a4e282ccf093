/*
 * Reads the battery brand over BLE for the bike type and stores the nullable result as the battery
 * info's vendor. It then publishes it under the manufacturer label through upsertInfo and returns
 * the displayed string.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 电池厂商
 */
internal suspend fun BikeInfoViewModel.loadVendor(
    bikeType: BleBikeType,
    bikeData: BikeBindData
): String {
    val vendor = BleMsgGet.batteryBrand(bikeType)
    bikeData.batteryInfo.vendor = vendor
    // A null brand is shown and returned as an empty string.
    val value = vendor ?: ""
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_battery_manufacturer),
            value
        )
    )
    return value
}
