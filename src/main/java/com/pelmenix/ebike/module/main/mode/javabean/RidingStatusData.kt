/*
 * Holds one snapshot of riding telemetry for display: assist levels, light state, speed, cadence,
 * motor and rider power, derailleur positions and recommendations, and up to three battery
 * percentages. loadData overwrites every field from BleMsgGet and its F104 message, using defaults
 * where a reading is null. getBatteryLevel works from the first battery percent of the last load.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatDecimal
import com.welranor.utils.other.f
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.DerRcmd
import com.pelmenix.ebike.ble.utils.extend.toUnitValue
import kotlin.math.max
import kotlin.math.min

data class RidingStatusData(

    var assisLevel: AssisLevel = AssisLevel.OFF,
    var assisLevelNoAuto: AssisLevel = AssisLevel.OFF,
    var lightOn: Boolean = false,
    var speed: String = "0.0",
    var cadenceRPM: String = "0",
    var motorPower: Int = 0,
    var humanPower: Int  = 0,
    var rdPos: Int? = null,
    var fdPos: Int? = null,
    var rdRcmd: DerRcmd = DerRcmd.DEFAULT,
    var fdRcmd: DerRcmd = DerRcmd.DEFAULT,
    var batterySoc: Int? = null,
    var batterySoc2: Int? = null,
    var batterySoc3: Int? = null

) {
    suspend fun loadDataSus() {
    }

    fun loadData() {
        val msg = BleMsgGet.msgF104()
        assisLevel = BleMsgGet.assisLevel()
        assisLevelNoAuto = BleMsgGet.assisLevelNoAuto()
        lightOn = BleMsgGet.isLightOn()
        // A NaN speed is treated as missing
        speed = (BleMsgGet.speed()?.takeIf { !it.isNaN() } ?: 0f).toUnitValue().f()
        cadenceRPM = BleMsgGet.cadenceRpm()?.toString() ?: "0"
        // Integer division by 3, then capped at 100: a reading of 330 gives 110, which is shown as
        // 100, and 200 gives 66.
        motorPower = min(100, (BleMsgGet.motorPower() ?: 0).div(3))
        humanPower  = min(100, (BleMsgGet.humanPower() ?: 0).div(3))
        rdPos = msg?.rdPos
        fdPos = msg?.fdPos
        rdRcmd = msg?.rdRcmd ?: DerRcmd.DEFAULT
        fdRcmd = msg?.fdRcmd ?: DerRcmd.DEFAULT
        batterySoc = BleMsgGet.batteryPercent()
        batterySoc2 = BleMsgGet.battery2Percent()
        batterySoc3 = BleMsgGet.battery3Percent()
    }

    fun getBatteryLevel(): Int {
        // The percent is divided by 20, formatted with no decimals, reduced by 1 and clamped to
        // 0..4: 60% gives 3 then 2, 100% gives 4, and null or 0 gives 0.
        return min(4, max(0, ((batterySoc ?: 0) / 20f).formatDecimal(0).toInt() - 1))
    }
}
