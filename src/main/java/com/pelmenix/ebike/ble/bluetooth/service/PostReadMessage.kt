/*
 * Posts a message to readLiveData of the BleLiveData instance for this service's deviceType, the
 * same target postChangedReadMessage uses.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage

internal fun BleClientService.postReadMessage(message: IBleMessage) {
    BleLiveData.getInstance(deviceType).readLiveData.post(message)
}
