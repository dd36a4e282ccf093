package com.welranor.utils.other

/**
 * Regular expressions for input checks (the form helpers match the whole text against them).
 */
object Validators {
    /** Between [min] and [max] characters. */
    fun lengthBetween(min: Int, max: Int): String = "^[\\s\\S]{$min,$max}$"

    /** Exactly [n] characters, such as a verification code. */
    fun lengthOf(n: Int): String = "^[\\s\\S]{$n}$"

    /** At least [min] characters; 1 means "not empty". */
    fun lengthRegex(min: Int): String = "^[\\s\\S]{$min,}$"
}
