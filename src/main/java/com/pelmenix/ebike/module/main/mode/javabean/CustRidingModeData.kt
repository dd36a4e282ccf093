package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import java.io.Serializable

/**
 * One custom riding mode as read from the bike: assist ratio, max power and max torque, in percent;
 * null until the bike has answered.
 */
data class CustRidingModeData(
    val name: String,
    val assisLevel: AssisLevel,
    var assisSize: Int? = null,
    var maxPower: Int? = null,
    var maxTorque: Int? = null,
) : Serializable {
    /**
     * The mode has a point on the chart (x from the assist ratio, y from the torque) once both
     * are known.
     */
    fun checkChart(): Boolean = assisSize != null && maxTorque != null
}
