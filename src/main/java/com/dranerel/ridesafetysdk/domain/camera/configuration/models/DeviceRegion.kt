package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

/**
 * Region the camera is set up for. In region "2" (RpcWorkarounds.OFF_REGION) the camera does not report the tail light, so the SDK tracks it.
 */
enum class DeviceRegion(internal val code: String) {
    DEFAULT("0"),
    GERMANY("1"),
    TAIL_LIGHT_OFF("2");

    companion object : Retrievable {
        internal operator fun invoke(code: String): DeviceRegion = values().single { it.code == code }

        override fun retrieve(): String = "-1"
    }
}
