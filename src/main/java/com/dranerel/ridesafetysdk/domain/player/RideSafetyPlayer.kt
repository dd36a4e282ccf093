package com.dranerel.ridesafetysdk.domain.player

import com.dranerel.ridesafetysdk.data.sources.connection.cache.GatewayCache
import com.dranerel.ridesafetysdk.domain.connection.models.Device

/**
 * The live stream is served by the camera's HTTP port at [LIVE_PATH], to the client that paired with it: the
 * address carries the pairing result of the selected camera as its "pair" query.
 */
internal class RideSafetyPlayer(private val gatewayCache: GatewayCache) : Player {
    @Volatile
    private var paired: List<Device> = emptyList()

    init {
        gatewayCache.device().paired { paired = it }
    }

    override fun liveUrl(): String? {
        val configuration = gatewayCache.configuration().selected() ?: return null
        val address = configuration.address() ?: return null
        val pair = paired.lastOrNull { it.configuration().name() == configuration.name() }?.uniqueIdentifier()
            ?: return null
        return "http://$address:${configuration.ports().http()}$LIVE_PATH?pair=$pair"
    }

    companion object {
        const val LIVE_PATH = "/live/stream.ts"
    }
}
