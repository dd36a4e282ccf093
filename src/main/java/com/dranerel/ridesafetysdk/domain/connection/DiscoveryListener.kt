/*
 * Lets the reachability ping drop a gateway and tell the discovery caller.
 */
package com.dranerel.ridesafetysdk.domain.connection

import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState

/**
 * Reports gateways the ping finds unreachable as Lost.
 */
class DiscoveryListener internal constructor(
    private val connection: RideSafetyConnection,
    private val callback: Callback<DiscoveryState>
) {
    /**
     * The cache entry is removed before Lost is reported, so a callback that reads the cache no
     * longer sees the gateway.
     */
    fun lost(configuration: GatewayConfiguration) {
        connection.gatewayCache.configuration().remove(configuration)
        callback.onSuccess(DiscoveryState.Lost(configuration))
    }
}
