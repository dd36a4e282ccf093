package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Event summary.
 */
@Serializable
data class EventInfoResponse(
    val count: Int = 0
)
