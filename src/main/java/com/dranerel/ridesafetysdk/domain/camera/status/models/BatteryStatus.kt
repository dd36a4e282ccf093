/*
 * Maps the camera's lowercase charging words to enum entries; an unmatched word makes single
 * throw.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

/**
 * Charging state of the camera battery.
 */
enum class BatteryStatus(internal val code: String) {
    CHARGING("charging"),
    DISCHARGING("discharging"),
    FULL("full");

    companion object {
        internal operator fun invoke(code: String): BatteryStatus = values().single { it.code == code }
    }
}
