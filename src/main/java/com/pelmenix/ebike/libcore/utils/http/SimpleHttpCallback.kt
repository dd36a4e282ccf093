/*
 * Adapts AbsCallback for the app. The response is parsed on the network thread with JsonConvert
 * for resultType, and the lifecycle callbacks are forwarded to the handle and to the optional
 * lambdas, which must be set before the request starts. On success, HttpManager's global check
 * runs first, then the optional successHandleCode. Any resulting exception is shown as an error
 * instead of calling success. Cached results go to cacheSuccess, or through the normal success
 * path if it is not set. onFinish ends the handle's UI state, then calls completed.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.google.gson.Gson
import com.welranor.loadswitch.ContextData
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.cache.CacheEntity
import com.welranor.okhttputils.http.convert.JsonConvert
import com.welranor.okhttputils.http.request.HttpRequest
import com.welranor.okhttputils.http.callback.AbsCallback
import com.pelmenix.ebike.libcore.R
import java.lang.reflect.Type
import okhttp3.Response

/**
 * 请求回调：按 [setResultType] 解析结果，把开始、成功、错误和结束交给 [handle] 显示，
 * 再调用设置的各个回调。
 *
 * 成功的结果先经过 [HttpManager.checkResponseException]（全局错误码），
 * 再经过 successHandleCode；得到异常时按错误显示，不再调用 success。
 */
open class SimpleHttpCallback<T>(private val handle: HttpUiHandle?) : AbsCallback<T>() {

    /**
     * Stays Any until setResultType supplies a type; passing null keeps the current one.
     */
    private var resultType: Type = Any::class.java
    private var success: ((T) -> Unit)? = null
    private var cacheSuccess: ((CacheEntity, T?) -> Unit)? = null
    /**
     * Receives the parsed result and the global exception. A non-null return replaces that
     * exception; a null return falls back to the global one, so this hook cannot clear a global
     * error.
     */
    private var successHandleCode: ((result: T?, exception: HttpException?) -> HttpException?)? = null
    private var successSubThread: ((T) -> Unit)? = null
    private var completed: (() -> Unit)? = null
    private var start: (() -> Unit)? = null
    private var error: ((HttpException) -> Unit)? = null

    fun setResultType(type: Type?) {
        if (type != null) resultType = type
    }

    fun onSuccess(success: ((T) -> Unit)?) {
        this.success = success
    }

    fun onCacheSuccess(cacheSuccess: ((CacheEntity, T?) -> Unit)?) {
        this.cacheSuccess = cacheSuccess
    }

    fun onSuccessHandleCode(successHandleCode: ((result: T?, exception: HttpException?) -> HttpException?)?) {
        this.successHandleCode = successHandleCode
    }

    fun onSuccessSubThread(successSubThread: ((T) -> Unit)?) {
        this.successSubThread = successSubThread
    }

    fun onCompleted(completed: (() -> Unit)?) {
        this.completed = completed
    }

    fun onStart(start: (() -> Unit)?) {
        this.start = start
    }

    fun onError(error: ((HttpException) -> Unit)?) {
        this.error = error
    }

    @Suppress("UNCHECKED_CAST")
    override fun convertResponse(response: Response, gson: Gson): T {
        // The cast is unchecked: a mismatch between resultType and T only fails later, where the
        // value is used.
        val result = JsonConvert<T>(resultType).convertResponse(response, gson) as T
        // Runs on the network thread, before the result reaches the main thread.
        if (result != null) successSubThread?.invoke(result)
        return result
    }

    override fun onStart(request: HttpRequest) {
        handle?.showLoading()
        start?.invoke()
    }

    override fun onSuccess(result: T) {
        val global = HttpManager.checkResponseException(result)
        // For example, with a global exception G and a handler that returns null, G is still used.
        // If the handler returns its own exception E, E is used instead.
        val exception = successHandleCode?.invoke(result, global) ?: global
        if (exception != null) {
            // A global code was already shown by HttpManager; only the page state follows it.
            val shown = (exception as? HttpHandelResultException)?.exception ?: exception
            handle?.showError(
                ContextData(shown.message, shown.code, R.drawable.material_service_error),
                exception !is HttpHandelResultException
            )
            // successHandleCode, when set, has taken the exception over.
            if (successHandleCode == null) error?.invoke(exception)
            return
        }
        // showSuccess can still treat a failed business code as an error, after the checks above
        // have passed it.
        handle?.showSuccess(result as Any)
        success?.invoke(result)
    }

    override fun onCacheSuccess(cache: CacheEntity, result: T) {
        val cacheSuccess = cacheSuccess
        // Without cacheSuccess, a cached result takes the full success path, including the
        // handle's display and the success lambda.
        if (cacheSuccess != null) cacheSuccess(cache, result) else onSuccess(result)
    }

    override fun onError(exception: HttpException) {
        // The handle's own onError hook runs first, then the error display, then this callback's
        // error lambda.
        handle?.onError?.invoke(exception)
        handle?.showError(ContextData(exception.message, exception.code, R.drawable.material_service_error))
        error?.invoke(exception)
    }

    override fun onFinish() {
        // The handle's request end runs before completed, so the refresh state is being cleared
        // when completed runs.
        handle?.onRequestEnd()
        completed?.invoke()
    }
}
