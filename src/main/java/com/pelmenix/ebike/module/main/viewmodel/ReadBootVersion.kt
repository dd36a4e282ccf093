/*
 * Reads the boot version for the given bike type, stores the raw, possibly null value on
 * bikeBindData and adds a labelled row via upsertInfo. It returns the text shown, which is empty
 * when nothing was read.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

internal suspend fun BikeInfoViewModel.readBootVersion(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData
): String {
    val bootVersion = BleMsgGet.bootVersion(bikeType)
    // The value is stored under batteryInfo whatever bikeType is passed in.
    bikeBindData.batteryInfo.bootVersion = bootVersion
    return (bootVersion ?: "").also {
        upsertInfo(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_boot_version),
                it
            )
        )
    }
}
