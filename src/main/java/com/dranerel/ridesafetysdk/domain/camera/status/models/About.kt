package com.dranerel.ridesafetysdk.domain.camera.status.models

import kotlinx.serialization.Serializable

/**
 * Camera information.
 */
@Serializable
data class About(
    val wifiAddress: String,
    val serialNumber: String,
    val version: String,
    val model: String
)
