package com.pelmenix.ebike.module.device.mode.javabean

import com.dranerel.ridesafetysdk.domain.files.models.FileItem

/**
 * One picture on the camera: [url] its thumbnail address, [time] the group label it is listed
 * under ("today" or the day).
 */
data class CameraPhotoData(
    val id: Long,
    val file: FileItem,
    val url: String,
    val time: String
)
