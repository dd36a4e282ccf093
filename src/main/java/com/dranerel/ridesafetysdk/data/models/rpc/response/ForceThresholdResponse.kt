package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Crash detection threshold.
 */
@Serializable
data class ForceThresholdResponse(
    val threshold: Int = 0
)
