package com.dranerel.ridesafetysdk.domain.connection

import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcSessionListener
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcWorkarounds
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.connection.models.ConnectionState

/**
 * On open the configuration becomes the one in use, the region and tail light state are read for
 * RpcWorkarounds, and Connected is reported. A failed open or a dropped session clears the
 * session and reports failure or Disconnected.
 */
internal class ConnectListener(
    private val connection: RideSafetyConnection,
    private val configuration: GatewayConfiguration,
    private val callback: Callback<ConnectionState>
) : RpcSessionListener {

    override fun onOpen() {
        connection.gatewayCache.configuration().select(configuration)
        val rpc = connection.rpc()
        RpcWorkarounds.populate(rpc.region(), rpc.ledState(LedLightType.TAIL))
        callback.onSuccess(ConnectionState.Connected)
    }

    override fun onFailure(error: Throwable) {
        connection.reset()
        callback.onFailure(error)
    }

    override fun onClosed() {
        connection.reset()
        callback.onSuccess(ConnectionState.Disconnected)
    }
}
