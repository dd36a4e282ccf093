/*
 * Fetches the protocol value for a bike type, saves it as the display info's protocol and passes a
 * titled row to upsertInfo.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

suspend fun BikeInfoViewModel.getBleDataProtocol(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData
): String? {
    // also returns the read value as is, so a null result reaches the caller while the row shows
    // empty text.
    return BleMsgGet.protocol(bikeType).also { info ->
        bikeBindData.displayInfo.protocol = info
        upsertInfo(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_protocal),
                info ?: ""
            )
        )
    }
}
