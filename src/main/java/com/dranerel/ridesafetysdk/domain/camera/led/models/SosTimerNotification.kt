package com.dranerel.ridesafetysdk.domain.camera.led.models

/**
 * Pushed when the SOS flash timer ends: it ran out or the pattern was stopped.
 */
enum class SosTimerNotification(internal val code: String) {
    FINISHED("finished"),
    STOPPED_PATTERN("stopped_pattern");

    companion object {
        internal operator fun invoke(code: String): SosTimerNotification = values().single { it.code == code }
    }
}
