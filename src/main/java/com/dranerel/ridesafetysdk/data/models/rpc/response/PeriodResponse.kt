package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * A period in seconds.
 */
@Serializable
data class PeriodResponse(
    val period: Int = 0
)
