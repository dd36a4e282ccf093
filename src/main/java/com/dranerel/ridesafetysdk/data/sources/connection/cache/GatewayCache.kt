package com.dranerel.ridesafetysdk.data.sources.connection.cache

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.connection.models.Device

/**
 * Known gateway configurations (the one in use among them) and paired devices.
 */
interface GatewayCache {
    fun configuration(): ConfigurationCache

    fun device(): DeviceCache

    interface ConfigurationCache {
        /** Registers [listener]; it gets the current list now and on every change. */
        fun configurations(listener: Listener<List<GatewayConfiguration>>)

        fun add(configuration: GatewayConfiguration)

        fun remove(configuration: GatewayConfiguration)

        fun find(name: String): GatewayConfiguration?

        fun selected(): GatewayConfiguration?

        fun select(configuration: GatewayConfiguration?)
    }

    interface DeviceCache {
        fun paired(listener: Listener<List<Device>>)

        fun add(device: Device)

        fun remove(uniqueIdentifier: String)

        fun unpair(uniqueIdentifier: String)
    }

    fun interface Listener<T> {
        fun onChanged(value: T)
    }
}
