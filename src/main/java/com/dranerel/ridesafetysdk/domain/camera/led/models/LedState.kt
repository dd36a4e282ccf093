/*
 * Maps the camera's string codes "1" and "0" to ON and OFF.
 */
package com.dranerel.ridesafetysdk.domain.camera.led.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class LedState(internal val code: String) {

    ON("1"),
    OFF("0");

    companion object: Retrievable {

        /**
         * single throws when no constant matches, so a code such as "-1" raises an exception.
         */
        internal operator fun invoke(code: String): LedState = values().single { it.code == code }

        override fun retrieve(): String = "-1"
    }
}
