/*
 * Fetches the boot version for a bike type, stores it on the display info and passes a titled row
 * to upsertInfo.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

suspend fun BikeInfoViewModel.getBleDataBootVersion(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData
): String? {
    // also passes the value through unchanged, so callers get null when none was read, while the
    // row shows an empty string.
    return BleMsgGet.bootVersion(bikeType).also { info ->
        bikeBindData.displayInfo.bootVersion = info
        upsertInfo(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_boot_version),
                info ?: ""
            )
        )
    }
}
