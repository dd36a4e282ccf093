/*
 * Fetches the software version for a bike type, stores it on the display info and passes a titled
 * row to upsertInfo.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

suspend fun BikeInfoViewModel.getBleDataSoftwareVersion(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData
): String? {
    // The display info is updated before the row is built, and the unchanged, possibly null value
    // is returned to the caller.
    return BleMsgGet.softwareVersion(bikeType).also { info ->
        bikeBindData.displayInfo.softwareVersion = info
        upsertInfo(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_software_version),
                info ?: ""
            )
        )
    }
}
