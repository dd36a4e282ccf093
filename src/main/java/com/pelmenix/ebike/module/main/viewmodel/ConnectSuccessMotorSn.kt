/*
 * Requests the BleBikeType.MC serial number with a retry count of 3 and stores the result as
 * bindData's motor serial.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

internal suspend fun readMotorSn(bindData: BikeBindData) {
    bindData.motorInfo.sn =
        BleMsgGet.serialNumber(BleBikeType.MC, retryCount = 3)
}
