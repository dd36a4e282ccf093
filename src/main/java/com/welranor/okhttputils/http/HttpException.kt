package com.welranor.okhttputils.http

/**
 * A failed request: [code] is the HTTP status, or [com.welranor.okhttputils.http.response.HttpResponse]'s
 * error code when there was no usable response (network or parse failure).
 */
open class HttpException @JvmOverloads constructor(
    val code: Int,
    override val message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause)
