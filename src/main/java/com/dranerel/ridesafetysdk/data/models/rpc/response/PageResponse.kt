package com.dranerel.ridesafetysdk.data.models.rpc.response

import kotlinx.serialization.Serializable

/**
 * One page of files.
 */
@Serializable
data class PageResponse(
    val currentPage: Int,
    val pageCount: Int,
    val files: List<FileResponse> = emptyList()
)
