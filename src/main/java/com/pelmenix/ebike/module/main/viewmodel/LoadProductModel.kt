/*
 * Reads the battery model over BLE for the bike type and records the nullable value on the battery
 * info. It publishes the value as a labelled row through upsertInfo and returns the displayed
 * string.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 电池型号
 */
internal suspend fun BikeInfoViewModel.loadProductModel(
    bikeType: BleBikeType,
    bikeData: BikeBindData
): String {
    val productModel = BleMsgGet.batteryModel(bikeType)
    bikeData.batteryInfo.productModel = productModel
    // Without a reading, the row and the return value are both an empty string.
    val value = productModel ?: ""
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_battery_model),
            value
        )
    )
    return value
}
