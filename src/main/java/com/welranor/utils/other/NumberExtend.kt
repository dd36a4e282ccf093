package com.welranor.utils.other

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The number with at most [digits] decimals, rounded half up, without trailing zeros
 * ("36.5", "120"); NaN and infinity give "0".
 */
fun Number.formatDecimal(digits: Int = 2): String {
    val value = toDouble()
    if (value.isNaN() || value.isInfinite()) return "0"
    val pattern = if (digits > 0) "0." + "#".repeat(digits) else "0"
    val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))
    format.roundingMode = RoundingMode.HALF_UP
    // Through BigDecimal of the text, so 2.5f rounds to 3 and 1.005 to 1.01 as written.
    return format.format(BigDecimal(value.toString()))
}

/** One decimal place, for values shown beside a unit ("25.3"); NaN and infinity give "0.0". */
fun Float.f(): String {
    if (isNaN() || isInfinite()) return "0.0"
    return BigDecimal(toString()).setScale(1, RoundingMode.HALF_UP).toPlainString()
}

/** Plain number text without trailing zeros ("12.5", "3"); NaN and infinity give "". */
fun Number.formatNumber(): String {
    val value = toDouble()
    if (value.isNaN() || value.isInfinite()) return ""
    val text = BigDecimal(toString()).stripTrailingZeros().toPlainString()
    return if (text == "-0") "0" else text
}

/** Two digits, zero padded (date and time fields). */
fun Int.formatDatePart(): String = toString().padStart(2, '0')

/** Seconds as "HH:mm:ss"; hours keep counting past 24. */
fun Int.dateFormatSeconds(): String {
    val s = coerceAtLeast(0)
    return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
}

/** The text URL-encoded as UTF-8; null gives "". */
fun String?.b(): String = if (this == null) "" else URLEncoder.encode(this, "UTF-8")
