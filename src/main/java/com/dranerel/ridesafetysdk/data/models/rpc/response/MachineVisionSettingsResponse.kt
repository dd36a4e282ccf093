package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Machine-vision settings, fetched unwrapped.
 */
@Serializable
data class MachineVisionSettingsResponse(
    val enabled: Boolean = false
)
