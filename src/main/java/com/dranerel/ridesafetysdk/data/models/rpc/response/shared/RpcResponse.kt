package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

import kotlinx.serialization.Serializable

/**
 * Answer to one request: `{"id": "...", "result": ...}` or `{"id": "...", "error": "..."}`.
 */
@Serializable
data class RpcResponse<T>(
    val id: String,
    val result: T? = null,
    val error: String? = null
)
