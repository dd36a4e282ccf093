package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import java.io.Serializable

/**
 * The user's bikes as the bike list request returns them.
 */
data class BikeListData(
    var bikes: List<Bike>? = null
) {
    /**
     * One bound bike; [selected] is 1 for the bike the user rides now.
     */
    data class Bike(
        var bikeId: String = "",
        var bikeName: String = "",
        var bikeModel: BikeModelData? = null,
        var bikeModelPicture: BikeModelImgData? = null,
        var selected: Int = 0,
        var bleMacAddress: String = "",
        var bleMacAdv: String? = null,
    ) : Serializable {
        /** The BLE device of this bike (by its address unless a scan set one); never sent or cached. */
        @Transient
        var devices: BleDevice? = null
            get() = field ?: bleMacAddress.takeIf { it.isNotEmpty() }?.let { BleDevice(null, BleDeviceType.BIKE, it) }

        /** Whether the BLE link to this bike is up. */
        val isConnection: Boolean
            get() = bleMacAddress.isNotEmpty() && BleManager.instance.isConnected(bleMacAddress)

        val isSelect: Boolean
            get() = selected == 1
    }
}
