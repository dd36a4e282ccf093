/*
 * Fetches the given bike component's software version over BLE, stores it on the bound bike's
 * motor info, and upserts it as a labelled info row.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

internal suspend fun BikeInfoViewModel.loadSoftwareVersion(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData,
    viewModel: BikeInfoViewModel,
): String? {
    val value = BleMsgGet.softwareVersion(bikeType)
    bikeBindData.motorInfo.softwareVersion = value
    // A null version becomes an empty string in the row but is still stored and returned as null.
    viewModel.upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_software_version),
            value ?: ""
        )
    )
    return value
}
