/*
 * Reads the software version for the given bike type, keeps the raw value on
 * bikeBindData.batteryInfo and shows it as a labelled info row. It returns the displayed string,
 * which is empty when the read gave null.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

internal suspend fun BikeInfoViewModel.readSoftwareVersion(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData
): String {
    val softwareVersion = BleMsgGet.softwareVersion(bikeType)
    bikeBindData.batteryInfo.softwareVersion = softwareVersion
    // Returning the defaulted text lets callers use the result without a null check, while the
    // stored field can still be null.
    return (softwareVersion ?: "").also {
        upsertInfo(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_software_version),
                it
            )
        )
    }
}
