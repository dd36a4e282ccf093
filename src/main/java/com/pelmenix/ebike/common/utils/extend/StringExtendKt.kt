/*
 * Converts between "on"/"off" strings and flags, and any other string parses to 0.
 */
package com.pelmenix.ebike.common.utils.extend

fun String.parseOnOff(): Int {
    return if (this == "on") 1 else 0
}

fun Boolean.toOnOff(): String {
    return if (this) "on" else "off"
}
