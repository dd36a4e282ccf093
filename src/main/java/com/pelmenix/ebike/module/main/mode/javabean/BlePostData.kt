/*
 * Battery snapshot for posting. create reads up to three battery percentages from BleMsgGet and
 * counts how many battery packs report one.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet

data class BlePostData(
    val batteryCount: Int,
    val batterySoc1: Int?,
    val batterySoc2: Int?,
    val batterySoc3: Int?
) {

    companion object {
        fun create(): BlePostData {
            val msgGet = BleMsgGet
            val soc1 = msgGet.batteryPercent()
            val soc2 = msgGet.battery2Percent()
            val soc3 = msgGet.battery3Percent()
            // The first battery counts even when soc1 is null; soc2=80 and soc3=null give
            // batteryCount 2.
            var batteryCount = 1
            if (soc2 != null) {
                batteryCount++
            }
            if (soc3 != null) {
                batteryCount++
            }
            return BlePostData(batteryCount, soc1, soc2, soc3)
        }
    }
}
