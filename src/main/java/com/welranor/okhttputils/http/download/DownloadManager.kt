/*
 * Runs download tasks asynchronously. addDownloadTask builds a GET request and enqueues it on a
 * client derived from the default OkHttpManage. On success, FileConvert streams the body into
 * getDefaultFilePath. Every outcome reaches the task's listener on the main thread through
 * runOnMain, with code 0 for failures that have no HTTP status. OkHttpManage.init must run before
 * the first task, because both the client and the folder read it.
 */
package com.welranor.okhttputils.http.download

import com.welranor.okhttputils.http.HttpUtils
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.convert.FileConvert
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Downloads files on the default manager's client (without its HTTP cache); OkHttp queues them. */
class DownloadManager private constructor() {

    /**
     * Lazy, so the default manager is read at the first download; newBuilder keeps that client's
     * settings but drops its cache.
     */
    private val client: OkHttpClient by lazy { OkHttpManage.get().okHttpClient.newBuilder().cache(null).build() }

    fun addDownloadTask(task: DownloadTask) {
        val request = try {
            Request.Builder().url(task.targetUrl).build()
        } catch (e: IllegalArgumentException) {
            // Request.Builder.url throws on an unparseable URL; this is reported as error 0 and
            // nothing is sent.
            HttpUtils.runOnMain { task.listener.onError(task, 0) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                HttpUtils.runOnMain { task.listener.onError(task, 0) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early return after a
                // failing status.
                response.use {
                    if (!it.isSuccessful) {
                        HttpUtils.runOnMain { task.listener.onError(task, it.code) }
                        return
                    }
                    // Written back into the task so the listener sees the name actually used.
                    if (task.fileName.isEmpty()) task.fileName = FileConvert.fileNameOf(it)
                    val convert = FileConvert(getDefaultFilePath(), task.fileName, 300) { current, total ->
                        val percent = if (total > 0) current * 100.0 / total else 0.0
                        HttpUtils.runOnMain { task.listener.onDownloading(task, current, total, percent) }
                    }
                    try {
                        val file = convert.convertResponse(it, OkHttpManage.get().parseGson)
                        HttpUtils.runOnMain { task.listener.onDownloadSuccess(task, file) }
                    } catch (e: IOException) {
                        HttpUtils.runOnMain { task.listener.onError(task, 0) }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * One shared instance, created on the first get.
         */
        private val instance by lazy { DownloadManager() }

        @JvmStatic
        fun get(): DownloadManager = instance

        /** The app's download folder (external files when present, else internal). */
        @JvmStatic
        fun getDefaultFilePath(): String {
            val context = OkHttpManage.context
            // getExternalFilesDir returns null when external storage is unavailable, and the
            // internal files dir is used instead; the path always ends in "/download/".
            return (context.getExternalFilesDir(null) ?: context.filesDir).path + FileConvert.DM_TARGET_FOLDER
        }
    }
}
