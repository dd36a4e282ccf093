/*
 * Holds the speed limit from the common-config request, which defaults to zero.
 */
package com.pelmenix.ebike.common.mode.javabean

data class CommonConfigData(
    var speedLimit: Int = 0,
)
