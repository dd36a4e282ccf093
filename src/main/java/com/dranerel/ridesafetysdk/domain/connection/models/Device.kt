package com.dranerel.ridesafetysdk.domain.connection.models

import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import kotlinx.serialization.Serializable

/**
 * A paired camera: the id the camera gave at pairing, its [About] and where it was reached.
 */
@Serializable
data class Device(
    private val uniqueIdentifier: String,
    private val about: About?,
    private val configuration: GatewayConfiguration
) {
    fun uniqueIdentifier(): String = uniqueIdentifier

    fun about(): About? = about

    fun configuration(): GatewayConfiguration = configuration
}
