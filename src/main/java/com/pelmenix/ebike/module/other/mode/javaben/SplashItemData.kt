/*
 * One splash entry: picture defaults to empty, and the jump target is optional.
 */
package com.pelmenix.ebike.module.other.mode.javaben

import com.pelmenix.ebike.common.mode.javabean.JumpData

data class SplashItemData(
    var picture: String = "",
    var jump: JumpData? = null
)
