package com.welranor.glideutils

import java.io.File

/**
 * 下载完成的回调
 */
fun interface OnDownloadCallback {
    /** Called on the main thread with the downloaded file (Glide's disk-cache file: copy it to keep it). */
    fun onDownload(file: File)
}
