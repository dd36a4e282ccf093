package com.welranor.okhttputils.http.download

/**
 * One file to fetch from [targetUrl] into [DownloadManager.getDefaultFilePath]. An empty [fileName]
 * is filled in from the reply when the download starts.
 */
class DownloadTask(
    val targetUrl: String,
    var fileName: String = "",
    val listener: DownloadTaskListenerAdapter
)
