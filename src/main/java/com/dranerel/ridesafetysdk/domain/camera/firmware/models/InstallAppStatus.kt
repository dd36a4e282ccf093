package com.dranerel.ridesafetysdk.domain.camera.firmware.models

/**
 * Install result of one app package from the card.
 */
data class InstallAppStatus(val packageName: String, val installed: Boolean)
