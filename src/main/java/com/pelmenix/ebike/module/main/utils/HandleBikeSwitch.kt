/*
 * Asks the shared BLE reconnect helper to connect to the bike's MAC address, and marks the manager
 * bound when that call returns true.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.ble.bluetooth.BleRepatConnect
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData

internal fun handleBikeSwitch(
    isSwitch: Boolean,
    bike: BikeListData.Bike,
    manage: EBikeManage,
) {
    if (isSwitch) {
        // The pending address is cleared only on a switch; otherwise it is left as it is.
        BleRepatConnect.instance.pendingAddress = ""
    }
    val connect = BleRepatConnect.instance.repatConnect(bike.bleMacAddress)
    // A false result leaves bindState unchanged.
    if (connect) {
        manage.bindState.value = true
    }
}
