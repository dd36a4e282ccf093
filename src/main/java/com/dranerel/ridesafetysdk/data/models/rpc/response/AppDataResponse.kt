package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Holds response data of an app
 *
 * @param appIdentifier Unique app identifier that was read from
 * @param appResponse The response from the app.
 */
@Serializable
data class AppDataResponse(
    val appIdentifier: String,
    val appResponse: String
)
