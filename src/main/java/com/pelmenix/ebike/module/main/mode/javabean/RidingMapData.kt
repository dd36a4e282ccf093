package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatDecimal
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.utils.extend.toUnitValue

data class RidingMapData(
        /** 骑行速度  */
        var speed: String = "0",
        // cadenceRPM 踏频率
        var cadenceRPM: String = "0",
        // 剩余的里程
        var remainMileage: Float = 0f,
) {


    /**
     * Refreshes all fields from current BLE readings; speed is unit-converted and shown with no
     * decimals, a missing cadence as "0".
     */
    fun loadData() {
        // NaN readings are treated as missing and fall back to 0
        speed = (BleMsgGet.speed()?.takeIf { !it.isNaN() } ?: 0f).toUnitValue().formatDecimal(0)
        cadenceRPM = (BleMsgGet.cadenceRpm() ?: 0).toString()
        remainMileage = BleMsgGet.odoRange()?.takeIf { !it.isNaN() } ?: 0f
    }
}
