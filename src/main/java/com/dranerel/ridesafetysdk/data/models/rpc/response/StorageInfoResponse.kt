package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * Storage mode ("emmc"/"sdcard") and remaining life ("-1" error).
 */
@Serializable
data class StorageInfoResponse(
    val mode: String,
    val life: String
)
