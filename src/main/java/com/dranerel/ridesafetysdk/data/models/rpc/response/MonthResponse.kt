package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Months that have recordings.
 */
@Serializable
data class MonthResponse(
    val months: List<String> = emptyList()
)
