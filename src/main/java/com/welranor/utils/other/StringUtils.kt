package com.welranor.utils.other

object StringUtils {
    /** [value] when it is neither null nor empty, else [default]. */
    fun a(value: String?, default: String): String = if (value.isNullOrEmpty()) default else value
}
