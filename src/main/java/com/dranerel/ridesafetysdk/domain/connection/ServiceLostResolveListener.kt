/*
 * Handles the resolve that follows a lost service. On success it reports the gateway as Lost. On
 * failure it reports Lost only if the cache still knows the name. Each path releases the semaphore
 * permit in a finally block, so a throwing callback cannot block the next resolve.
 */
package com.dranerel.ridesafetysdk.domain.connection

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.domain.connection.ServiceFoundResolveListener.Companion.toConfiguration
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import java.util.concurrent.Semaphore

/**
 * Reports the lost service (as cached, or as resolved) as Lost and releases the permit.
 */
internal class ServiceLostResolveListener(
    private val connection: RideSafetyConnection,
    private val callback: Callback<DiscoveryState>,
    private val semaphore: Semaphore
) : NsdManager.ResolveListener {

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        try {
            lost(serviceInfo)
        } finally {
            semaphore.release()
        }
    }

    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        try {
            // Without a resolved service there is no address to rebuild from, so an uncached name
            // is dropped silently.
            connection.gatewayCache.configuration().find(serviceInfo.serviceName)?.let {
                connection.gatewayCache.configuration().remove(it)
                callback.onSuccess(DiscoveryState.Lost(it))
            }
        } finally {
            semaphore.release()
        }
    }

    private fun lost(serviceInfo: NsdServiceInfo) {
        // The cached configuration is preferred, so Lost carries the same object that Found added;
        // otherwise one is rebuilt from the resolved info.
        val configuration = connection.gatewayCache.configuration().find(serviceInfo.serviceName)
            ?: serviceInfo.toConfiguration()
        connection.gatewayCache.configuration().remove(configuration)
        callback.onSuccess(DiscoveryState.Lost(configuration))
    }
}
