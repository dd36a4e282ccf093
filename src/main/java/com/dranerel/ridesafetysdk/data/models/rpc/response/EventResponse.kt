package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * An event pushed by the camera.
 */
@Serializable
data class EventResponse(
    val type: String,
    val time: Long = 0
)
