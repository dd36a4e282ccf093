package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Install result per app: status 1 installed, else failed.
 */
@Serializable
data class InstallAppStatusResponse(
    val packageName: String,
    val status: Int
)
