package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Answer of "sys.about".
 */
@Serializable
data class AboutResponse(
    val wifiAddress: String,
    val serialNumber: String,
    val version: String,
    val model: String
)
