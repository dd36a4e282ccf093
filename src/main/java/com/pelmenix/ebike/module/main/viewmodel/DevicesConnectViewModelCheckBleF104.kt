/*
 * Sends CMD_F104 with timeout msgTimeOut and returns true only if a reply with a non-null msg
 * arrives.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.message.BleApi

internal suspend fun checkBleF104(msgTimeOut: Long): Boolean {
    return BleApi.CMD_F104.toRequest().also { it.timeout = msgTimeOut }.awaitResponse()?.msg != null
}
