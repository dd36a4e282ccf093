package com.welranor.okhttputils.http.download

import java.io.File

/** Download events, all on the main thread; override the ones needed. */
open class DownloadTaskListenerAdapter {

    open fun onDownloadSuccess(downloadTask: DownloadTask, file: File) {}

    /** [percent] runs 0..100; [totalSize] is -1 while unknown. */
    open fun onDownloading(downloadTask: DownloadTask, completedSize: Long, totalSize: Long, percent: Double) {}

    /** [errorCode] is the HTTP status, or 0 when the transfer failed without one. */
    open fun onError(downloadTask: DownloadTask, errorCode: Int) {}
}
