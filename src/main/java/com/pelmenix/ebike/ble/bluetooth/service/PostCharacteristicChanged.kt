/*
 * Wraps a changed characteristic's raw bytes in a BleCmdMessage for this service's deviceType and
 * posts it to readByteLiveData, not readLiveData.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import android.bluetooth.BluetoothGattCharacteristic
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.message.base.BleCmdMessage

internal fun BleClientService.postCharacteristicChanged(characteristic: BluetoothGattCharacteristic) {
    BleLiveData.getInstance(deviceType).readByteLiveData.post(BleCmdMessage(deviceType, characteristic.value).apply {
        // The same characteristic bytes are also assigned to value after construction.
        value = characteristic.value
    })
}
