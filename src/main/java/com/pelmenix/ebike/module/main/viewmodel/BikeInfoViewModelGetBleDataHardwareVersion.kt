/*
 * Fetches the hardware version for a bike type, stores it on the display info and passes a titled
 * row to upsertInfo.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

suspend fun BikeInfoViewModel.getBleDataHardwareVersion(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData
): String? {
    // The caller receives the raw, possibly null value; only the row swaps null for an empty
    // string.
    return BleMsgGet.hardwareVersion(bikeType).also { info ->
        bikeBindData.displayInfo.hardwareVersion = info
        upsertInfo(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_hardware_version),
                info ?: ""
            )
        )
    }
}
