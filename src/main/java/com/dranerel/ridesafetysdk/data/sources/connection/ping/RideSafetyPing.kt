/*
 * add puts a configuration on the watched list and starts the single scheduler thread on first
 * use. That thread runs check, which probes each entry and drops and reports those that fail. stop
 * ends the thread and empties the list, and a later add starts a new thread.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.ping

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.connection.DiscoveryListener
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Every [PERIOD_MS] tries a TCP connect to each watched gateway's RPC port (apps cannot send
 * ICMP). A gateway that does not answer is reported lost and no longer watched.
 */
internal class RideSafetyPing : Ping {

    private val watched = CopyOnWriteArrayList<GatewayConfiguration>()

    @Volatile
    private var listener: DiscoveryListener? = null
    private var scheduler: ScheduledExecutorService? = null

    override fun setListener(listener: DiscoveryListener) {
        this.listener = listener
    }

    /**
     * Synchronized so that two first calls racing each other cannot create two schedulers.
     */
    @Synchronized
    override fun add(configuration: GatewayConfiguration) {
        watched.removeAll { it.name() == configuration.name() }
        watched.add(configuration)
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor().also {
                // Fixed delay counts from the end of a round, so three gateways that each time out
                // after 2000 ms push the next round to 6000 plus 5000 ms later.
                it.scheduleWithFixedDelay({ check() }, PERIOD_MS, PERIOD_MS, TimeUnit.MILLISECONDS)
            }
        }
    }

    private fun check() {
        watched.forEach { configuration ->
            if (!reachable(configuration)) {
                watched.remove(configuration)
                listener?.lost(configuration)
            }
        }
    }

    private fun reachable(configuration: GatewayConfiguration): Boolean {
        // A configuration without an address counts as unreachable and is reported lost in the
        // first round.
        val address = configuration.address() ?: return false
        return try {
            Socket().use { it.connect(InetSocketAddress(address, configuration.ports().rpc()), TIMEOUT_MS) }
            true
        } catch (e: IOException) {
            false
        }
    }

    @Synchronized
    override fun stop() {
        scheduler?.shutdownNow()
        scheduler = null
        watched.clear()
    }

    companion object {
        private const val PERIOD_MS = 5000L
        private const val TIMEOUT_MS = 2000
    }
}
