package com.dranerel.ridesafetysdk.domain.connection

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.data.models.mdns.Ports
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import java.util.concurrent.Semaphore

/**
 * A resolved service becomes a [GatewayConfiguration]: host, the SRV port as RPC port and the TXT
 * attribute [HTTP_PORT_KEY] as HTTP port. It is added to the cache and the ping, and reported
 * Found. The permit is released on both paths.
 */
internal class ServiceFoundResolveListener(
    private val connection: RideSafetyConnection,
    private val callback: Callback<DiscoveryState>,
    private val semaphore: Semaphore
) : NsdManager.ResolveListener {

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        try {
            val configuration = serviceInfo.toConfiguration()
            connection.gatewayCache.configuration().add(configuration)
            connection.ping.add(configuration)
            callback.onSuccess(DiscoveryState.Found(configuration))
        } finally {
            semaphore.release()
        }
    }

    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        semaphore.release()
    }

    companion object {
        const val HTTP_PORT_KEY = "http"

        internal fun NsdServiceInfo.toConfiguration(): GatewayConfiguration {
            val httpPort = attributes[HTTP_PORT_KEY]?.let { String(it).toIntOrNull() } ?: port
            @Suppress("DEPRECATION")
            return GatewayConfiguration(serviceName, host?.hostAddress, Ports(port, httpPort))
        }
    }
}
