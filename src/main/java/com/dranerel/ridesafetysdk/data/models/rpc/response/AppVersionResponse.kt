package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Version info about a particular app
 *
 * @param appIdentifier Unique app identifier
 * @param appVersion Version of that app
 */
@Serializable
data class AppVersionResponse(
    val appIdentifier: String,
    val appVersion: Int
)
