package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.BleDevice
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
        /** The BLE device found for this bike by a scan; never sent or cached. */
        @Transient
        var devices: BleDevice? = null

        /** Whether the BLE link to this bike is up; set locally. */
        @Transient
        var isConnection: Boolean = false

        val isSelect: Boolean
            get() = selected == 1
    }
}
