package com.pelmenix.ebike.module.main.mode.javabean

/**
 * One entry of the ride log sent with the reports: the last GPS fix and the location provider's state.
 */
data class RidingReportLogData(
    var gpsLocation: RidingMyLocation? = null,
    var info: String? = null,
    var time: Long = System.currentTimeMillis(),
)
