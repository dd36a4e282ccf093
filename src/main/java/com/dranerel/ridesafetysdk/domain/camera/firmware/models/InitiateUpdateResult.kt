/*
 * Maps integer results of starting a firmware update to named outcomes.
 */
package com.dranerel.ridesafetysdk.domain.camera.firmware.models

enum class InitiateUpdateResult(internal val code: Int) {

    UNKNOWN(0),
    SUCCESS(1),
    CHECKSUM_FAIL(2),
    LOW_BATTERY(3),
    VERIFY_FAIL(4);

    companion object {

        /**
         * An unrecognized code, such as 7, falls back to UNKNOWN instead of throwing.
         */
        internal operator fun invoke(code: Int) = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
