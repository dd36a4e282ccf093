/*
 * Maps the camera's auto-start-stream codes "0" and "1" to named constants; the companion
 * implements Retrievable.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class AutoStartStream(internal val code: String) {

    OFF("0"),
    ON("1");

    companion object : Retrievable {

        /**
         * A code other than "0" or "1" throws, because single needs exactly one match.
         */
        internal operator fun invoke(code: String) = values().single { it.code == code }

        override fun retrieve(): String = "2"
    }
}
