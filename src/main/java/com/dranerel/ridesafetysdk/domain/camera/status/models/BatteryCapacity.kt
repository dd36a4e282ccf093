package com.dranerel.ridesafetysdk.domain.camera.status.models

/**
 * Battery level in percent, pushed by the camera.
 */
data class BatteryCapacity(val value: Int)
