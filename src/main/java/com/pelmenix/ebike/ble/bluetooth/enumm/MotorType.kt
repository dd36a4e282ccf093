/*
 * Lists motor families by serial-number prefix, with their model names, torque and a rated power.
 * The rated power is only a constructor argument and is not kept as a property. findCurrent reads
 * the motor controller's serial number synchronously and returns the first entry whose flag starts
 * it.
 */
package com.pelmenix.ebike.ble.bluetooth.enumm

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType

enum class MotorType(
    val flag: String,
    val models: List<String>,
    val torque: Int,
    ratedPower: Int
) {
    S20("S20", listOf("S20-L250S", "S20-L250E"), 60, 250),
    C20("C20", listOf("C20-L250S", "C20-L250H"), 80, 250),
    C21("C21", listOf("S20-L250H", "C21-L350H"), 80, 350),
    C25("C25", listOf("C25-H500S", "C25-H500H"), 80, 500),
    E20("E20", listOf("E20-L250S", "E20-L250S-CB"), 80, 250),
    E30("E30", listOf("E30-L250S", "E30-L250E"), 80, 250),
    E34("E34", listOf("E34-H350S", "E34-H350E"), 80, 350),
    E40("E40", listOf("E40-L250S", "E40-L250E"), 60, 250),
    E50("E50", listOf("E50-L250S", "E50-L250E"), 80, 250),
    ES60("ES60", listOf("ES60-L250S", "ES60-L250E"), 60, 250),
    ;

    companion object {
        /**
         * For example, a serial starting "C21" gives C21. A null or unrecognised serial gives
         * null.
         */
        fun findCurrent(): MotorType? {
            val sn = BleMsgGet.serialNumberSync(BleBikeType.MC)
            return values().firstOrNull { it.isMe(sn) }
        }
    }

    /**
     * The default argument fetches the serial again on every call that omits sn, and a null serial
     * yields false.
     */
    fun isMe(sn: String? = BleMsgGet.serialNumberSync(BleBikeType.MC)) =
        sn?.startsWith(flag) == true
}
