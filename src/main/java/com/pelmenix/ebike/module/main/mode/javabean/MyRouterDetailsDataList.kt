package com.pelmenix.ebike.module.main.mode.javabean

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/**
 * One summary cell of a ride's details: a title and a value with its unit.
 */
data class MyRouterDetailsDataList(
    var title: String,
    var value: String,
    var unit: String,
) {
    /** The value followed by its unit, the unit in a smaller size; the value alone when there is no unit. */
    fun valueUi(): CharSequence {
        if (unit.isEmpty()) return value
        val text = SpannableString("$value $unit")
        text.setSpan(RelativeSizeSpan(0.6f), value.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
