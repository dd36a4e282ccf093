/*
 * Reads the hardware version over BLE in two overloads. The two-argument one stores it on the
 * battery info and returns an empty string when absent. The three-argument one stores it on the
 * motor info, publishes its row through the passed view model, and returns the raw nullable value.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 硬件版本
 */
internal suspend fun BikeInfoViewModel.loadHardwareVersion(
    bikeType: BleBikeType,
    bikeData: BikeBindData
): String {
    val hardwareVersion = BleMsgGet.hardwareVersion(bikeType)
    bikeData.batteryInfo.hardwareVersion = hardwareVersion
    // Null is stored on the battery info as-is; only the displayed and returned text falls back to
    // empty.
    val value = hardwareVersion ?: ""
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_hardware_version),
            value
        )
    )
    return value
}

internal suspend fun BikeInfoViewModel.loadHardwareVersion(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData,
    viewModel: BikeInfoViewModel,
): String? {
    val value = BleMsgGet.hardwareVersion(bikeType)
    // The motor info keeps null when nothing was read; the empty fallback applies only to the row
    // text.
    bikeBindData.motorInfo.hardwareVersion = value
    viewModel.upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_hardware_version),
            value ?: ""
        )
    )
    return value
}
