/*
 * Reads the motor controller's error code and turns it into a status row, plus an extra error-code
 * row for an actual fault. The raw number goes onto bikeBindData.motorInfo, and the mapped code is
 * also kept in the view model's errorCode property.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.enumm.BleBikeErrorCode
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

internal suspend fun BikeInfoViewModel.readMotorError(bikeBindData: BikeBindData) {
    // Always queries the MC type; unlike the other readers, this one takes no bikeType parameter.
    val motorCode = BleMsgGet.errorCode(BleBikeType.MC)
    bikeBindData.motorInfo.errorCode = motorCode?.toString()
    // fromCode receives the possibly null raw value; a null result leaves the status row with
    // empty text and no colour.
    val errorCode = BleBikeErrorCode.fromCode(motorCode)
    // This is overwritten on every read, so a read that yields no known code clears a previously
    // stored one.
    this.errorCode = errorCode?.code
    val errorStatus = errorCode?.status
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_motor_status),
            errorStatus?.text ?: "",
            valueColor = errorStatus?.color
        )
    )
    // A real error also gets its own row right below the status
    if (errorCode != null && errorCode != BleBikeErrorCode.NoError) {
        upsertInfo(
            BikeOtherInfoData(
                ResUtils.getString(R.string.ui_page_ebike_error_code),
                errorCode.codeName,
                flag = 2
            ),
            1
        )
    }
}
