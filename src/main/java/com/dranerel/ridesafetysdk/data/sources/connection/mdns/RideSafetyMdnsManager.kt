/*
 * Wraps NsdManager and keeps the active discovery listener so that stopDiscovery knows what to
 * stop.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.mdns

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/**
 * DNS-SD discovery of [serviceType] through the platform NsdManager. One discovery runs at a time;
 * starting again replaces the running one.
 */
internal class RideSafetyMdnsManager(context: Context, private val serviceType: String) : MdnsManager {

    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    private var listener: NsdManager.DiscoveryListener? = null

    override fun startDiscovery(listener: NsdManager.DiscoveryListener) {
        stopDiscovery()
        this.listener = listener
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
    }

    override fun stopDiscovery() {
        // With nothing running this returns at once, and clearing the field first makes a second
        // stop a no-op.
        val running = listener ?: return
        listener = null
        // Failures from the platform stop call are swallowed, so stopping never throws to the
        // caller.
        runCatching { nsdManager.stopServiceDiscovery(running) }
    }

    override fun resolveService(service: NsdServiceInfo, listener: NsdManager.ResolveListener) {
        // This resolveService overload is deprecated on newer API levels, which is why the warning
        // is suppressed.
        @Suppress("DEPRECATION")
        nsdManager.resolveService(service, listener)
    }
}
