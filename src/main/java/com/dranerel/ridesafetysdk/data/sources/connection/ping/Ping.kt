/*
 * Declares adding gateway configurations to watch, setting the DiscoveryListener that hears about
 * them, and stopping all watching.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.ping

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.connection.DiscoveryListener

/**
 * Watches whether known gateways stay reachable.
 */
interface Ping {
    fun setListener(listener: DiscoveryListener)

    fun add(configuration: GatewayConfiguration)

    fun stop()
}
