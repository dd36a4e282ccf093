/*
 * Adapts the gateway cache's change listener to a public Callback.
 */
package com.dranerel.ridesafetysdk.domain.connection

import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.data.sources.connection.cache.GatewayCache

/**
 * One onSuccess per change of the known configurations.
 */
internal class ConfigurationsListener(
    private val callback: Callback<List<GatewayConfiguration>>
) : GatewayCache.Listener<List<GatewayConfiguration>> {
    /**
     * Each cache change becomes an onSuccess; this adapter never calls onFailure.
     */
    override fun onChanged(value: List<GatewayConfiguration>) = callback.onSuccess(value)
}
