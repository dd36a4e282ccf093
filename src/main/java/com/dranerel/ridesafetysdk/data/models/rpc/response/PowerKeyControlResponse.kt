package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Power key settings.
 */
@Serializable
data class PowerKeyControlResponse(
    val enabled: Boolean = false
)
