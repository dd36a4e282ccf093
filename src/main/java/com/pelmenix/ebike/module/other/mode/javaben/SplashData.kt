/*
 * Splash payload: duration defaults to 0, and pictures may be null.
 */
package com.pelmenix.ebike.module.other.mode.javaben

data class SplashData(
    val duration: Int = 0,
    val pictures: MutableList<SplashItemData>? = null
)
