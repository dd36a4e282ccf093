package com.dranerel.ridesafetysdk.data.models.mdns

import kotlinx.serialization.Serializable

/**
 * The RPC port is the advertised SRV port; the HTTP port comes from the TXT attribute "http".
 */
@Serializable
data class Ports(private val rpc: Int, private val http: Int) {
    fun rpc(): Int = rpc

    fun http(): Int = http
}
