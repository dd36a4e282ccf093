package com.dranerel.ridesafetysdk.domain.connection

import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcSessionListener
import com.dranerel.ridesafetysdk.domain.connection.models.ConnectionState

/**
 * On close the session is dropped and the selection cleared, so a later connect can run.
 */
internal class DisconnectListener(
    private val connection: RideSafetyConnection,
    private val callback: Callback<ConnectionState>
) : RpcSessionListener {

    override fun onOpen() {}

    override fun onFailure(error: Throwable) {
        connection.reset()
        callback.onFailure(error)
    }

    override fun onClosed() {
        connection.reset()
        callback.onSuccess(ConnectionState.Disconnected)
    }
}
