/*
 * Fetches the box IMEI through BleMsgBoxGet with a retry count of 3 and stores it on bindData.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgBoxGet
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData

internal suspend fun readBoxImei(bindData: BikeBindData) {
    bindData.boxInfo.imei =
        BleMsgBoxGet.getImei(retryCount = 3)
}
