/*
 * Plain holder of one SDK's credential fields, each defaulting to empty.
 */
package com.pelmenix.ebike.common.utils.sdk

data class SdkType(
        val appId: String = "",
        val token: String = "",
        val appkey: String = "",
        val clientId: String = "",
        val webApiKey: String = "",
)
