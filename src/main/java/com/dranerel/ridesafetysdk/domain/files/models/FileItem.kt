package com.dranerel.ridesafetysdk.domain.files.models

/**
 * A file on the camera: [time] in epoch milliseconds, [path] on the camera.
 */
data class FileItem(val time: Long, val type: FileType, val path: String)
