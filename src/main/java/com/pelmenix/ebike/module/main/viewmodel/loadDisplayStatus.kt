/*
 * Reads the display's error code over BLE and keeps it as a string on displayInfo.
 * BleBikeErrorCode.fromCode maps the code to an enum, whose code is saved on the view model and
 * whose status supplies the text and colour of a status row.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BleBikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

internal suspend fun BikeInfoViewModel.loadDisplayStatus(
    bikeBindData: BikeBindData,
    viewModel: BikeInfoViewModel,
) {
    val misc = BleMsgGet.errorCode(BleBikeType.Display)
    val value = misc
    bikeBindData.displayInfo.errorCode = misc?.toString()

    val errorCode = BleBikeErrorCode.fromCode(value)
    viewModel.errorCode = errorCode?.code
    val status = errorCode?.status
    viewModel.upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_display_status),
            status?.text ?: "",
            valueColor = status?.color
        )
    )
    // If fromCode yields null or NoError, no error row is added. Otherwise the error's codeName is
    // inserted at index 1 with flag 2, after the status row.
    if (errorCode != null && (errorCode != BleBikeErrorCode.NoError)) {
        viewModel.upsertInfo(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_error_code),
                errorCode.codeName,
                flag = 2,
            ), index = 1
        )
    }
}
