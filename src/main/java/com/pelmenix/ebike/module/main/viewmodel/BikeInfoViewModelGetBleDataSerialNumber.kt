/*
 * Fetches the serial number for a bike type, stores it as the display info's sn and passes a
 * titled row to upsertInfo.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

suspend fun BikeInfoViewModel.getBleDataSerialNumber(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData
): String? {
    // A null read leaves sn null and returns null, but the row is still built with an empty value.
    return BleMsgGet.serialNumber(bikeType).also { info ->
        bikeBindData.displayInfo.sn = info
        upsertInfo(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_display_sn),
                info ?: ""
            )
        )
    }
}
