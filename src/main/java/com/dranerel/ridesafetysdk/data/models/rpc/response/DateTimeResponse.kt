/*
 * Models an RPC reply that carries a time string and its time zone.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In serialized form the zone field is named time_zone, not timeZone.
 */
@Serializable
data class DateTimeResponse(
    val time: String,
    @SerialName("time_zone")
    val timeZone: String
)
