/*
 * A no-argument callback that asks the shared BleManager to disconnect this device by its address.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService

class ConnectSuccessDisconnect(private val device: BleClientService) : () -> Unit {
    override fun invoke() {
        BleManager.instance.disconnect(device.address)
    }
}
