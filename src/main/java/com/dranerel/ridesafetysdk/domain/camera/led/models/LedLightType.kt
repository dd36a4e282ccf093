package com.dranerel.ridesafetysdk.domain.camera.led.models

/**
 * The light an LED call switches; the code is the RPC "light" argument.
 */
enum class LedLightType(internal val code: String) {
    BRAKE("brake"),
    TAIL("tail");

    companion object {
        internal operator fun invoke(code: String): LedLightType = values().single { it.code == code }
    }
}
