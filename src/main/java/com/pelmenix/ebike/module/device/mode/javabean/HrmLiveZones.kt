/*
 * Pairs a percentage with a total time shown as minutes and seconds, so 125 formats as 02’05”.
 */
package com.pelmenix.ebike.module.device.mode.javabean

data class HrmLiveZones(
    var percent: Int,
    var totalTime: Int,
) {
    val fomatTime: String
        get() = String.format("%02d’%02d”", totalTime / 60, totalTime % 60)
}
