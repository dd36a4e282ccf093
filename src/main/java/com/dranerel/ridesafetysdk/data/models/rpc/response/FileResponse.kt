package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * A camera file; [time] in epoch seconds.
 */
@Serializable
data class FileResponse(
    val time: Long,
    val type: String,
    val path: String
)
