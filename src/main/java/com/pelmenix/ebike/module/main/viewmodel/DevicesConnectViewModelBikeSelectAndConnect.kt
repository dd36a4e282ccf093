/*
 * Asks the server to select oldBike and, if that succeeds, continues with onBikeSelected; if it
 * does not, it drops the BLE link to dev instead.
 */
package com.pelmenix.ebike.module.main.viewmodel

import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import com.pelmenix.ebike.module.main.mode.javabean.DevicesConnectData

internal suspend fun DevicesConnectViewModel.bikeSelectAndConnect(
    oldBike: BikeListData.Bike,
    dev: DevicesConnectData
) {
    // Only isSucceed decides the branch, and dev is used only when the call did not succeed.
    val s = ApiMain.api.bikeSelect(oldBike.bikeId, bindUiHandle)
    if (s.isSucceed) {
        onBikeSelected()
    } else {
        // selecting the bike failed: drop the BLE connection to this device
        BleManager.instance.disconnect(dev.address)
    }
}
