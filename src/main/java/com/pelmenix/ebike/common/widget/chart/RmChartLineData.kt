/*
 * Holds one chart point for an assist level, with mutable x and y and a flag marking the current
 * level.
 */
package com.pelmenix.ebike.common.widget.chart

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel

data class RmChartLineData(
    val assisLevel: AssisLevel,
    var x: Float,
    var y: Float,
    val isCurrent: Boolean
) {
    /**
     * Resolved once at construction; properties declared in the body stay out of equals and
     * hashCode.
     */
    val color = ResUtils.getColor(assisLevel.colorId)
    val label: String
        get() = "${assisLevel.numberText()}${assisLevel.text}"
}
