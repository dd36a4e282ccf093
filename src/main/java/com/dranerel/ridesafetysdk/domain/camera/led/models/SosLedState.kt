/*
 * Maps the camera's SOS flashing codes to ON and OFF. The companion is Retrievable, so "-1" serves
 * as the code that asks for the current state.
 */
package com.dranerel.ridesafetysdk.domain.camera.led.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

/**
 * SOS flashing state, as the camera reports it.
 */
enum class SosLedState(internal val code: String) {
    ON("1"),
    OFF("0");

    companion object : Retrievable {
        /**
         * single throws when no entry matches, which includes the retrieve code "-1".
         */
        internal operator fun invoke(code: String): SosLedState = values().single { it.code == code }

        override fun retrieve(): String = "-1"
    }
}
