/*
 * Defines the bike's assist levels, each pairing a command number with display text, a colour
 * resource and a current figure. Callers can step up or down by declaration order, or look a level
 * up by its command.
 */
package com.pelmenix.ebike.ble.bluetooth.message.vluetype

import androidx.annotation.ColorRes
import com.pelmenix.ebike.ble.R

/**
 * @param text 显示文本
 * @param powerMAH 功率毫安
 */
enum class AssisLevel(val cmd: Int, val text: String, @ColorRes val colorId: Int, val powerMAH: Int) {
    OFF(0, "OFF", R.color.ble_black, 110),
    ECO(1, "ECO", R.color.ble_color_eco, 110),
    ECO_PLUS(2, "ECO+", R.color.ble_color_eco_plus, 138),
    TOUR(3, "TOUR", R.color.ble_color_tour, 160),
    TOUR_PLUS(4, "TOUR+", R.color.ble_color_tour_plus, 270),
    BOOST(5, "BOOST", R.color.ble_color_boost, 306),
    AUTO(6, "AUTO", R.color.ble_black, 160)
    ;

    // 超过 BOOST 时使用越界下标，返回 null
    fun add() = (AssisLevel.values().getOrNull(if (this.ordinal + 1 > 5) 100 else this.ordinal + 1))
    /**
     * OFF gives index -1 and so null, while AUTO steps down to BOOST.
     */
    fun sub() = (AssisLevel.values().getOrNull(this.ordinal - 1))

    companion object {
        // A null or unmatched number, such as 7, returns null.
        fun fromCmd(cmd: Int?): AssisLevel? {
            return when (cmd) {
                OFF.cmd -> OFF
                ECO.cmd -> ECO
                ECO_PLUS.cmd -> ECO_PLUS
                TOUR.cmd -> TOUR
                TOUR_PLUS.cmd -> TOUR_PLUS
                BOOST.cmd -> BOOST
                AUTO.cmd -> AUTO
                else -> null
            }
        }
    }
}
