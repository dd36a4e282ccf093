package com.pelmenix.ebike.module.main.mode.javabean

/**
 * The advice for one bike error code; [userAdvice] is HTML.
 */
data class DiagnosisReportData(
    var userAdvice: String = ""
)
