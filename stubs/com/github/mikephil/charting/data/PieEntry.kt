// Stand-in for com.github.mikephil.charting.data.PieEntry of MPAndroidChart (served only by JitPack).
// One pie slice: it keeps its value and label; no chart draws it.
package com.github.mikephil.charting.data

class PieEntry(val value: Float, val label: String? = null)
