package com.welranor.okhttputils.http.callback

import com.google.gson.Gson
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.cache.CacheEntity
import com.welranor.okhttputils.http.request.HttpRequest
import okhttp3.Response

/**
 * Callback of [HttpRequest.execute]. [convertResponse] runs on the network thread; the other
 * callbacks run on the main thread: [onStart], then [onSuccess] (or [onCacheSuccess]) or [onError],
 * then [onFinish]. A cancelled request gets only [onFinish].
 */
abstract class AbsCallback<T> {

    /** Least time between two progress reports, in ms. */
    var progressRate: Long = 300

    /** Reports bytes done and bytes in all (-1 when unknown) while a body is read. */
    var progressCallBack: ((current: Long, total: Long) -> Unit)? = null

    /** Turns the successful reply into the result. */
    abstract fun convertResponse(response: Response, gson: Gson): T

    open fun onStart(request: HttpRequest) {}

    open fun onSuccess(result: T) {}

    /** The reply came from OkHttp's cache without reaching the server; by default a plain success. */
    open fun onCacheSuccess(cache: CacheEntity, result: T) = onSuccess(result)

    open fun onError(exception: HttpException) {}

    open fun onFinish() {}
}
