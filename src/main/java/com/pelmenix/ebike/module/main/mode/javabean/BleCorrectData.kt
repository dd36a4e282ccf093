/*
 * Immutable pair of a correction flag and a server address, defaulting to zero and empty.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BleCorrectData(
    val correctFlag: Int = 0,
    val serverAddress: String = ""
)
