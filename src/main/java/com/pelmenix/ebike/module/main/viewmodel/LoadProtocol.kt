/*
 * Reads the protocol over BLE in two overloads. The two-argument one writes it to the battery info
 * and returns empty text when absent. The three-argument one writes it to the motor info,
 * publishes through the passed view model, and returns the nullable value.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 协议
 */
internal suspend fun BikeInfoViewModel.loadProtocol(
    bikeType: BleBikeType,
    bikeData: BikeBindData
): String {
    val protocol = BleMsgGet.protocol(bikeType)
    bikeData.batteryInfo.protocol = protocol
    // Null stays in the bind data; only the row and the result use the empty fallback.
    val value = protocol ?: ""
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_protocal),
            value
        )
    )
    return value
}

internal suspend fun BikeInfoViewModel.loadProtocol(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData,
    viewModel: BikeInfoViewModel,
): String? {
    val value = BleMsgGet.protocol(bikeType)
    // Here the motor info receives the reading, and the caller gets null rather than an empty
    // string when nothing was read.
    bikeBindData.motorInfo.protocol = value
    viewModel.upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_protocal),
            value ?: ""
        )
    )
    return value
}
