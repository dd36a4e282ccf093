package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Sensor data; orientation is an OrientationData code.
 */
@Serializable
data class SensorDataResponse(
    val orientation: Int = -1
)
