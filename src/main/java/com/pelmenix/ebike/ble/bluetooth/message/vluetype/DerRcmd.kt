/*
 * Names three direction commands numbered 0 to 2, and fromCmd returns the matching entry, or null
 * for null or any other number.
 */
package com.pelmenix.ebike.ble.bluetooth.message.vluetype

enum class DerRcmd(val cmd: Int, val text: String) {
    DEFAULT(0, "DEFAULT"),
    UP(1, "UP"),
    DOWN(2, "DOWN"),
    ;

    companion object {
        fun fromCmd(cmd: Int?): DerRcmd? {
            return when (cmd) {
                DEFAULT.cmd -> DEFAULT
                UP.cmd -> UP
                DOWN.cmd -> DOWN
                else -> null
            }
        }
    }
}
