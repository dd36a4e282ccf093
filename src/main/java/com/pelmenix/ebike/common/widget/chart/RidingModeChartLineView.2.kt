package com.pelmenix.ebike.common.widget.chart

import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel

/**
 * Any level not listed maps to an empty string, so its label has no number prefix.
 */
fun AssisLevel.numberText() = when (this) {
    AssisLevel.ECO -> "①"
    AssisLevel.ECO_PLUS -> "②"
    AssisLevel.TOUR -> "③"
    AssisLevel.TOUR_PLUS -> "④"
    AssisLevel.BOOST -> "⑤"
    else -> ""
}
