/*
 * Maps the camera's standby codes "1" and "0" to ON and OFF; any other code makes single throw.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

/**
 * Camera standby.
 */
enum class StandbyMode(internal val code: String) {
    ON("1"),
    OFF("0");

    companion object {
        internal operator fun invoke(code: String): StandbyMode = values().single { it.code == code }
    }
}
