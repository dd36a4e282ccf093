package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

import kotlinx.serialization.Serializable

/**
 * Message pushed by the camera: `{"method": "...", "params": ...}`, no id.
 */
@Serializable
data class RpcNotification<T>(
    val method: String,
    val params: T? = null,
    val error: String? = null
)
