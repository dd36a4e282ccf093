/*
 * Reads the bike's error code, records it on the battery info and the view model's errorCode, then
 * upserts a battery status row and, for a real fault, an error code row.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BleBikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

suspend fun BikeInfoViewModel.getBleDataErrorCode(
    bikeType: BleBikeType,
    bikeBindData: BikeBindData
) {
    BleMsgGet.errorCode(bikeType).also { info ->
        bikeBindData.batteryInfo.errorCode = info?.toString()
        // Later steps use ?. because the mapping can be null.
        BleBikeErrorCode.fromCode(info).also {
            errorCode = it?.code
            // Here it is the status, so a null status still upserts a row with empty text and no
            // color.
            it?.status.also {
                upsertInfo(
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_battery_status),
                        value = it?.text ?: "",
                        valueColor = it?.color
                    )
                )
            }
            // An unmapped code or NoError adds no error code row.
            if (it != null && it != BleBikeErrorCode.NoError) {
                upsertInfo(
                    BikeOtherInfoData(
                        title = ResUtils.getString(R.string.ui_page_ebike_error_code),
                        value = it.codeName,
                        flag = 2,
                    ), 1
                )
            }
        }
    }
}
