package com.dranerel.ridesafetysdk.domain.player

import com.dranerel.ridesafetysdk.data.sources.connection.cache.GatewayCache

/**
 * The live stream is served by the camera's HTTP port at [LIVE_PATH].
 */
internal class RideSafetyPlayer(private val gatewayCache: GatewayCache) : Player {

    override fun liveUrl(): String? {
        val configuration = gatewayCache.configuration().selected() ?: return null
        val address = configuration.address() ?: return null
        return "http://$address:${configuration.ports().http()}$LIVE_PATH"
    }

    companion object {
        const val LIVE_PATH = "/live/stream.ts"
    }
}
