/*
 * Maps camera integer codes 0 to 3 to orientations in 90-degree steps.
 */
package com.dranerel.ridesafetysdk.domain.camera.status.models

enum class OrientationData(internal val code: Int) {

    UNKNOWN(-1),
    OF_0_DEGREES(0),
    OF_90_DEGREES(1),
    OF_180_DEGREES(2),
    OF_270_DEGREES(3);

    companion object {

        /**
         * An unmatched code such as 7 returns UNKNOWN instead of throwing.
         */
        internal operator fun invoke(code: Int): OrientationData =
            values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
