/*
 * Reads a serial number over BLE for the given bike type and stores it on the bound bike's motor
 * info. It shows the value as a labelled motor SN row via upsertInfo and returns the raw, possibly
 * null, value.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeOtherInfoData

/**
 * 获取电机SN
 * @param bikeType BleBikeType
 * @param data BikeBindData
 * @return String
 */
internal suspend fun BikeInfoViewModel.getBleDataMotorSn(
    bikeType: BleBikeType,
    data: BikeBindData,
): String? {
    val result = BleMsgGet.serialNumber(bikeType)
    data.motorInfo.sn = result
    // No formatting or unit is applied. Only the displayed row turns null into an empty string,
    // while the caller still receives null.
    upsertInfo(
        BikeOtherInfoData(
            ResUtils.getString(R.string.ui_page_ebike_motor_sn),
            result ?: ""
        )
    )
    return result
}
