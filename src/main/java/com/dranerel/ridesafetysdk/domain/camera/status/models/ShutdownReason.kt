package com.dranerel.ridesafetysdk.domain.camera.status.models

/**
 * Why the camera is going to sleep or shutting down.
 */
enum class ShutdownReason(internal val code: String) {
    LOW_BATTERY("low_battery"),
    IDLE("idle"),
    POWER_KEY("power_key");

    companion object {
        internal operator fun invoke(code: String): ShutdownReason = values().single { it.code == code }
    }
}
