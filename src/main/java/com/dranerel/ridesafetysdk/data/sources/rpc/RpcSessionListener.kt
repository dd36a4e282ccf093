package com.dranerel.ridesafetysdk.data.sources.rpc

/**
 * Told when the RPC session opens, fails to open, or closes.
 */
interface RpcSessionListener {
    fun onOpen()

    fun onFailure(error: Throwable)

    fun onClosed()
}
