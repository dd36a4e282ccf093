package com.welranor.okhttputils.http

import android.os.Handler
import android.os.Looper
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

object HttpUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Method, URL, headers and (when it can be read again) the body of [request], as text. */
    @JvmStatic
    fun getRequestToString(request: Request): String {
        val text = StringBuilder("${request.method} ${request.url}\n${request.headers}")
        val body = request.body
        if (body != null) {
            text.append("Content-Type: ${body.contentType()}\n")
            if (body.isOneShot() || body.isDuplex()) {
                text.append("(body not readable)")
            } else {
                text.append(Buffer().also { body.writeTo(it) }.readUtf8())
            }
        }
        return text.toString()
    }

    /** Status line and headers of [response], as text (its body may already be consumed). */
    @JvmStatic
    fun getResponseToString(response: Response): String =
        "${response.protocol} ${response.code} ${response.message}\n${response.headers}"

    /** Runs [block] on the main thread: at once when already there, otherwise posted. */
    internal fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
