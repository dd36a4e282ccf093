/*
 * Refreshes the device lists from one batch of BLE scan results, matched by MAC address. Saved
 * devices get their matching result or null, unsaved results are rebuilt into scanDevices, and
 * both lists are changed in place before scanDevices is reassigned to notify observers.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.bluetooth.le.ScanResult
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData

internal class ScanResultsHandler(private val viewModel: DevicesConnectViewModel) {
    operator fun invoke(results: MutableList<ScanResult>) {
        viewModel.scanDevices.value!!.clear()
        viewModel.myDevices.value?.forEach {
            it.scanResult = results.find { result -> result.device.address == it.address }
        }

        viewModel.scanDevices.value!!.addAll(
            results.filter { result -> viewModel.myDevices.value!!.none { it.address == result.device.address } }.map {
                DevicesConnectData(
                    it.toBleDevice(),
                    it.device.name ?: "",
                    false,
                    it
                )
            })
        viewModel.scanDevices.value = viewModel.scanDevices.value
    }

}
