/*
 * Adapts the cache's paired-device change listener to a public Callback.
 */
package com.dranerel.ridesafetysdk.domain.connection

import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.sources.connection.cache.GatewayCache
import com.dranerel.ridesafetysdk.domain.connection.models.Device

/**
 * One onSuccess per change of the paired devices.
 */
internal class DevicesListener(private val callback: Callback<List<Device>>) : GatewayCache.Listener<List<Device>> {
    /**
     * Every change becomes an onSuccess; this adapter never calls onFailure.
     */
    override fun onChanged(value: List<Device>) = callback.onSuccess(value)
}
