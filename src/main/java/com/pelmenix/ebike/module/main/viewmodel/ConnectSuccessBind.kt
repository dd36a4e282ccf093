/*
 * Serves as a name-and-model callback: it writes both into the shared bind data, then asks the
 * view model to bind the device with it.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData

class ConnectSuccessBind(
    private val bindData: BikeBindData,
    private val viewModel: DevicesConnectViewModel,
    private val device: BleClientService
) : (String, BikeModelData) -> Unit {
    override fun invoke(name: String, model: BikeModelData) {
        bindData.bikeName = name
        bindData.modelId = model.modelId
        // Runs last so that bindData already holds the new name and model id.
        viewModel.bindBike(device, bindData)
    }
}
