package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

/**
 * Error response carrying the request id, so the pending request fails instead of hanging.
 */
class RpcResponseException(private val id: String, private val message: String) {
    operator fun <T> invoke(): RpcResponse<T> = RpcResponse(id = id, error = message)
}
