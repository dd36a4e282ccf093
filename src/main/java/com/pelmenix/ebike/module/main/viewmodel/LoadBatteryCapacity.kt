/*
 * Reads the battery's full capacity over BLE for the given bike type, keeps the nullable raw value
 * on the bind data's battery info, and publishes a labelled row through upsertInfo, returning the
 * same text the row shows.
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
 * 电池容量 mAh
 */
internal suspend fun BikeInfoViewModel.loadBatteryCapacity(
    bikeType: BleBikeType,
    bikeData: BikeBindData
): String {
    val batteryCapacity = BleMsgGet.batteryFullCapacity(bikeType)
    bikeData.batteryInfo.batteryCapacity = batteryCapacity
    val value = batteryCapacity?.formatDecimal() ?: ""
    // The unit is added only to a non-empty value, so a null reading yields "" rather than a bare
    // " mAh".
    val text = if (value.isNotEmpty()) "$value mAh" else value
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_full_capacity),
            text
        )
    )
    return text
}
