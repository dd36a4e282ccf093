/*
 * Logs every HTTP call that passes through the chain: method, URL, request body, status code,
 * elapsed milliseconds and response body. A successful call is titled by its encoded path and a
 * failed call by its full URL. A failure is logged and then rethrown, so the caller still sees the
 * exception.
 */
package com.pelmenix.ebike.libcore.utils.http.interceptor

import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 打印请求和返回（调试包或打开日志时加入），同时记入测试日志。
 */
class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Multipart bodies are replaced by a placeholder instead of being copied. Any other body
        // is written into a Buffer and read as UTF-8, and a request with no body gives an empty
        // string.
        val requestBody = request.body?.let { body ->
            if (body.contentType()?.type == "multipart") "(multipart)"
            else Buffer().also { body.writeTo(it) }.readUtf8()
        } ?: ""
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            log(request.url.toString(), "${request.method} ${request.url}\n$requestBody\n--> $e")
            throw e
        }
        val time = (System.nanoTime() - start) / 1_000_000
        // peekBody copies at most MAX_BODY bytes, so the response returned below keeps its body
        // unread for the caller.
        val responseBody = response.peekBody(MAX_BODY).string()
        log(
            request.url.encodedPath,
            "${request.method} ${request.url}\n${request.headers}$requestBody\n" +
                    "<-- ${response.code} (${time}ms)\n$responseBody"
        )
        return response
    }

    private fun log(title: String, content: String) {
        LogUtils.d(content, "Http")
        if (LogConfig.isLogEnabled()) {
            LogConfig.TestLogService.instance.add(title, content)
        }
    }

    private companion object {
        const val MAX_BODY = 256L * 1024
    }
}
