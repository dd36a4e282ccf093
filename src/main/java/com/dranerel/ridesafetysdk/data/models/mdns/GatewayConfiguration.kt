package com.dranerel.ridesafetysdk.data.models.mdns

import kotlinx.serialization.Serializable

/**
 * A resolved camera endpoint: the address and its RPC and HTTP ports. [name] is the mDNS service
 * name it was found under.
 */
@Serializable
data class GatewayConfiguration(
    private val name: String,
    private val address: String?,
    private val ports: Ports
) {
    fun name(): String = name

    fun address(): String? = address

    fun ports(): Ports = ports
}
