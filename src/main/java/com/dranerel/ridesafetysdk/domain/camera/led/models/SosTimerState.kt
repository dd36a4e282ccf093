/*
 * Maps the SOS timer codes "1" and "0" to RUNNING and STOPPED; an unknown code throws.
 */
package com.dranerel.ridesafetysdk.domain.camera.led.models

/**
 * SOS flash timer state.
 */
enum class SosTimerState(internal val code: String) {
    RUNNING("1"),
    STOPPED("0");

    companion object {
        internal operator fun invoke(code: String): SosTimerState = values().single { it.code == code }
    }
}
