package com.welranor.okhttputils.http.request

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welranor.okhttputils.http.ExecuteCall
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.HttpUtils
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.cache.CacheEntity
import com.welranor.okhttputils.http.callback.AbsCallback
import com.welranor.okhttputils.http.convert.JsonConvert
import com.welranor.okhttputils.http.response.HttpResponse
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLConnection
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * A request to [url] sent through [okHttpManage]'s client with its common headers. GET sends the
 * params as the query; other methods send them as a JSON object ([isJsonRequest], else the
 * manager's flag), as a form, or as multipart when files were added.
 */
open class HttpRequest(var url: String) {

    private var method = "GET"
    private var manage: OkHttpManage? = null
    private var customGson: Gson? = null
    private val params = LinkedHashMap<String, Any>()
    private val files = ArrayList<Pair<String, File>>()
    private val headers = LinkedHashMap<String, String>()

    /** Given to OkHttp as the request's tag. */
    var tag: Any? = null

    /** JSON body (true) or form (false); null follows the manager. */
    var isJsonRequest: Boolean? = null

    var okHttpManage: OkHttpManage
        get() = manage ?: OkHttpManage.get()
        set(value) {
            manage = value
        }

    /** The Gson for the body and the reply: the one set by [parseGson], else the manager's. */
    val gson: Gson
        get() = customGson ?: okHttpManage.parseGson

    fun setMethod(method: String): HttpRequest = apply { this.method = method.uppercase() }

    fun parseGson(gson: Gson): HttpRequest = apply { customGson = gson }

    /** A field; null values are left out. */
    fun addParam(key: String, value: Any?): HttpRequest = apply { if (value != null) params[key] = value }

    /** A file part (sending the request as multipart). */
    fun addFile(key: String, file: File): HttpRequest = apply { files.add(key to file) }

    /** A header over the common header of the same name. */
    fun addHeader(name: String, value: String): HttpRequest = apply { headers[name] = value }

    /** Called just before the request is built, for subclasses that add params of their own. */
    open fun onBuildRequestBodyHasCommonParams() {}

    /** Sends the request; [callback] gets the result on the main thread. */
    fun <T> execute(callback: AbsCallback<T>): ExecuteCall {
        val request = buildRequest()
        val gson = gson
        val call = okHttpManage.okHttpClient.newCall(request)
        HttpUtils.runOnMain { callback.onStart(this) }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = fail(call, callback, networkError(e))

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        checkStatus(it)
                        val result = callback.convertResponse(it, gson)
                        val fromCache = it.networkResponse == null && it.cacheResponse != null
                        HttpUtils.runOnMain {
                            if (fromCache) {
                                callback.onCacheSuccess(CacheEntity(request.url.toString(), it.receivedResponseAtMillis), result)
                            } else {
                                callback.onSuccess(result)
                            }
                            callback.onFinish()
                        }
                    }
                } catch (e: HttpException) {
                    fail(call, callback, e)
                } catch (e: IOException) {
                    fail(call, callback, networkError(e))
                } catch (e: Exception) {
                    fail(call, callback, HttpException(HttpResponse.errorCode, e.message ?: e.toString(), e))
                }
            }
        })
        return ExecuteCall(call)
    }

    /** Sends the request on this thread and parses the reply into [type]. */
    @Throws(HttpException::class)
    fun <T> syncExecute(type: Type): T? {
        val call = okHttpManage.okHttpClient.newCall(buildRequest())
        try {
            call.execute().use {
                checkStatus(it)
                return JsonConvert<T>(type).convertResponse(it, gson)
            }
        } catch (e: IOException) {
            throw networkError(e)
        }
    }

    private fun <T> fail(call: Call, callback: AbsCallback<T>, e: HttpException) {
        HttpUtils.runOnMain {
            if (!call.isCanceled()) callback.onError(e)
            callback.onFinish()
        }
    }

    private fun networkError(e: IOException) =
        HttpException(HttpResponse.errorCode, e.message ?: e.toString(), e).also { OkHttpManage.httpErrorListener?.invoke(it) }

    private fun checkStatus(response: Response) {
        if (response.isSuccessful) return
        val e = HttpException(response.code, response.message.ifEmpty { "HTTP ${response.code}" })
        OkHttpManage.httpErrorListener?.invoke(e)
        throw e
    }

    private fun buildRequest(): Request {
        onBuildRequestBodyHasCommonParams()
        val allHeaders = Headers.Builder()
        (okHttpManage.getCommonHeaders() + headers).forEach { (name, value) -> allHeaders.addUnsafeNonAscii(name, value) }
        val builder = Request.Builder().headers(allHeaders.build())
        tag?.let { builder.tag(Any::class.java, it) }
        val fields = params.mapValues { gson.toJsonTree(it.value) }
        if (method == "GET" || method == "HEAD") {
            val query = url.toHttpUrl().newBuilder()
            forEachText(fields) { key, text -> query.addQueryParameter(key, text) }
            return builder.url(query.build()).method(method, null).build()
        }
        return builder.url(url).method(method, body(fields)).build()
    }

    private fun body(fields: Map<String, JsonElement>): RequestBody {
        if (files.isEmpty() && (isJsonRequest ?: okHttpManage.isJsonRequest)) {
            val json = JsonObject().apply { fields.forEach { (key, value) -> add(key, value) } }
            return gson.toJson(json).toRequestBody("application/json; charset=utf-8".toMediaType())
        }
        if (files.isEmpty()) {
            return FormBody.Builder().apply { forEachText(fields) { key, text -> add(key, text) } }.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        forEachText(fields) { key, text -> multipart.addFormDataPart(key, text) }
        files.forEach { (key, file) ->
            val type = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
            multipart.addFormDataPart(key, file.name, file.asRequestBody(type ?: "application/octet-stream".toMediaType()))
        }
        return multipart.build()
    }

    /** Field values as text: an array gives one entry per element, an object its JSON text. */
    private fun forEachText(fields: Map<String, JsonElement>, add: (String, String) -> Unit) {
        fun text(e: JsonElement) = if (e.isJsonPrimitive) e.asString else e.toString()
        fields.forEach { (key, value) ->
            when {
                value.isJsonNull -> Unit
                value.isJsonArray -> value.asJsonArray.filterNot { it.isJsonNull }.forEach { add(key, text(it)) }
                else -> add(key, text(value))
            }
        }
    }
}
