/*
 * Formats chart values as whole-number percentages followed by " %". Pie slice labels delegate to
 * getFormattedValue, so both paths show identical text.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.formatDecimal
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class Style1PercentFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return value.formatDecimal(0) + " %"
    }

    override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
        return getFormattedValue(value)
    }
}
