/*
 * Requests the Display STATE with timeout msgTimeOut; no reply, or a reply whose msg is null,
 * yields false.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType

internal suspend fun checkBleStateDisplay(msgTimeOut: Long): Boolean {
    return BleApi.STATE(BleBikeType.Display).toRequest().also { it.timeout = msgTimeOut }
        .awaitResponse()?.msg != null
}
