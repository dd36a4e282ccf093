/*
 * Hands an already built message to readLiveData of the BleLiveData instance chosen by this
 * service's deviceType.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage

internal fun BleClientService.postChangedReadMessage(message: IBleMessage) {
    BleLiveData.getInstance(deviceType).readLiveData.post(message)
}
