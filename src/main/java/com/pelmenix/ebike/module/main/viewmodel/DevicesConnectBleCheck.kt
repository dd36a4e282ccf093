/*
 * Starts the device-connect flow once Bluetooth is enabled, or closes the screen if enabling
 * fails. On success it watches Bluetooth state, loads the saved devices and scans; later state
 * changes either rescan or clear the list and stop the scanner.
 */
package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.Observer
import com.pelmenix.ebike.ble.bluetooth.BleCommonLiveData
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils

internal class DevicesConnectBleCheck(private val viewModel: DevicesConnectViewModel) {
    suspend fun run() {
        if (BleUtils.openBleSuspend()) {
            BleCommonLiveData.instance.bleStatus.observeX(viewModel.requireLifecycleOwner(), Observer<Boolean> { status ->
                onBluetoothStateChanged(viewModel, status)
            })
            BleHandle.get().setInitPendingValue(true)
            viewModel.getMyDevices()

            viewModel.scan()
        } else {
            viewModel.finish()
        }

    }


    companion object {
        private fun onBluetoothStateChanged(model: DevicesConnectViewModel, status: Boolean) {
            if (status) {
                model.scan()
            } else {
                model.scanDevices.value!!.clear()
                // Reassigning the same list notifies observers, since clearing it in place alone
                // does not.
                model.scanDevices.value = model.scanDevices.value
                model.scanner?.stopScan()
            }
        }

    }
}
