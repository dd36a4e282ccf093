// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter of MPAndroidChart (served only by
// JitPack). Turns a chart value into its label text; no chart draws it.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.data.PieEntry

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()

    open fun getPieLabel(value: Float, pieEntry: PieEntry): String = getFormattedValue(value)
}
