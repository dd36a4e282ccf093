/*
 * Discovery events; toString prints the class name, so Found and Lost print without their
 * configuration.
 */
package com.dranerel.ridesafetysdk.domain.connection.models

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration

abstract class DiscoveryState {
    object Started : DiscoveryState()

    class Found(val configuration: GatewayConfiguration) : DiscoveryState()

    class Lost(val configuration: GatewayConfiguration) : DiscoveryState()

    object Stopped : DiscoveryState()

    override fun toString(): String = javaClass.simpleName
}
