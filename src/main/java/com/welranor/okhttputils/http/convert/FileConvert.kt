package com.welranor.okhttputils.http.convert

import com.google.gson.Gson
import java.io.File
import okhttp3.Response

/**
 * Streams a reply body into [folder]/[fileName], reporting progress at most every [progressRate]
 * ms. An empty [fileName] is taken from the reply (Content-Disposition, else the URL's last segment).
 */
class FileConvert(
    private val folder: String,
    private val fileName: String,
    private val progressRate: Long,
    private val progressCallBack: ((current: Long, total: Long) -> Unit)?
) {

    fun convertResponse(response: Response, gson: Gson): File {
        val body = checkNotNull(response.body) { "response has no body" }
        val dir = File(folder).apply { mkdirs() }
        val file = File(dir, fileName.ifEmpty { fileNameOf(response) })
        val total = body.contentLength()
        var current = 0L
        var lastReport = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    current += read
                    val now = System.currentTimeMillis()
                    if (now - lastReport >= progressRate) {
                        lastReport = now
                        progressCallBack?.invoke(current, total)
                    }
                }
            }
        }
        progressCallBack?.invoke(current, if (total < 0) current else total)
        return file
    }

    companion object {
        /** The download folder under a storage root. */
        const val DM_TARGET_FOLDER = "/download/"

        /** The file name a reply names in Content-Disposition, else the last segment of its URL. */
        fun fileNameOf(response: Response): String {
            val disposition = response.header("Content-Disposition").orEmpty()
            val named = Regex("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", RegexOption.IGNORE_CASE)
                .find(disposition)?.groupValues?.get(1)
            val raw = named ?: response.request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
            val name = raw.substringAfterLast('/').substringAfterLast('\\')
            return if (name.isEmpty() || name == "." || name == "..") "download" else name
        }
    }
}
