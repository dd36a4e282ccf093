package com.welranor.okhttputils.http

import android.content.Context
import com.google.gson.Gson
import com.welranor.gson.GsonHelper
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * An OkHttp client with the headers sent on every request, the body format and the Gson used to
 * parse replies. [init] sets the default manager; [create] makes further named ones.
 */
class OkHttpManage private constructor(val name: String, val okHttpClient: OkHttpClient) {

    /** Send POST fields as a JSON object (true) or as a form. */
    var isJsonRequest = false

    /** Gson for request bodies and replies. */
    var parseGson: Gson = GsonHelper.gson()

    private val commonHeaders: MutableMap<String, String> = ConcurrentHashMap()

    /** The live header map: changes to it apply to the next requests. */
    fun getCommonHeaders(): MutableMap<String, String> = commonHeaders

    /** Replaces every common header. */
    fun setCommonHeaders(headers: Map<String, String>) {
        commonHeaders.clear()
        commonHeaders.putAll(headers)
    }

    companion object {
        private const val DEFAULT = "default"
        private val manages = ConcurrentHashMap<String, OkHttpManage>()

        lateinit var context: Context
            private set

        /** Called with the request tag, the error, the response and its raw body when a reply can't be parsed. */
        internal var dataParseErrorListener: ((Any?, Throwable, Response, String) -> Unit)? = null

        /** Called when a request fails on the network or with an HTTP error status. */
        internal var httpErrorListener: ((Throwable) -> Unit)? = null

        @JvmStatic
        fun init(context: Context, client: OkHttpClient) {
            this.context = context.applicationContext ?: context
            manages[DEFAULT] = OkHttpManage(DEFAULT, client)
        }

        @JvmStatic
        fun get(): OkHttpManage = checkNotNull(manages[DEFAULT]) { "OkHttpManage.init was not called" }

        /** A manager of its own, without the default manager's headers; the name replaces an older one. */
        @JvmStatic
        fun create(name: String, client: OkHttpClient): OkHttpManage =
            OkHttpManage(name, client).also { manages[name] = it }

        @JvmStatic
        fun setOnDataParseError(listener: (Any?, Throwable, Response, String) -> Unit) {
            dataParseErrorListener = listener
        }

        @JvmStatic
        fun setOnHttpError(listener: (Throwable) -> Unit) {
            httpErrorListener = listener
        }
    }
}
