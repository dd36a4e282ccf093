/*
 * Declares starting and stopping one DNS-SD discovery and resolving a found service, each
 * reporting through NsdManager listeners.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.mdns

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

interface MdnsManager {
    fun startDiscovery(listener: NsdManager.DiscoveryListener)

    fun stopDiscovery()

    fun resolveService(service: NsdServiceInfo, listener: NsdManager.ResolveListener)
}
