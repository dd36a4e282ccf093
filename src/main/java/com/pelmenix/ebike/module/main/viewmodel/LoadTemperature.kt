/*
 * Reads the battery temperature over BLE and formats it. It publishes the reading as a labelled
 * row and returns the same text, without storing it on any bind data.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.other.formatDecimal
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 当前温度
 */
internal suspend fun BikeInfoViewModel.loadTemperature(
    bikeType: BleBikeType
): String {
    val temperature = BleMsgGet.batteryTemperature(bikeType)?.formatDecimal()
    val value = temperature ?: ""
    // The degree sign is appended only when a reading exists, so a null reading gives an empty
    // string.
    val text = if (value.isNotEmpty()) "$value ℃" else value
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_temperature),
            text
        )
    )
    return text
}
