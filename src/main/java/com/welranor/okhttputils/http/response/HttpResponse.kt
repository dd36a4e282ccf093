package com.welranor.okhttputils.http.response

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * The reply envelope `{code, message (or msg), data}`. The raw reply text stays in [json], so
 * values can also be read by path with [getStringValue] and the like.
 */
open class HttpResponse : IHttpResponse {

    override var code: Int = errorCode

    @SerializedName(value = "message", alternate = ["msg"])
    override var message: String = ""

    override val isSucceed: Boolean
        get() = code == succeedCode

    /** The raw reply text. */
    @Transient
    var json: String = ""

    /** The HTTP status of the reply. */
    @Transient
    var httpCode: Int = 0

    /** The type the reply was parsed into. */
    @Transient
    var currentType: Type = javaClass

    /** Takes [data] (a reply that was not parsed) as the raw text and reads the envelope from it. */
    fun setOnGsonErrorData(data: String) {
        json = data
        val root = runCatching { JsonParser.parseString(data) }.getOrNull()
        if (root is JsonObject) {
            code = root.get("code")?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() } ?: errorCode
            message = (root.get("message") ?: root.get("msg"))?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        } else {
            code = errorCode
            message = data
        }
    }

    /** The value at [path] in [json] as text; "" when it is missing or null. */
    fun getStringValue(vararg path: String): String = getStringValueDef("", *path)

    /** The value at [path] in [json] as text; [def] when it is missing, null or empty. */
    fun getStringValueDef(def: String, vararg path: String): String {
        val value = find(path) ?: return def
        val text = if (value.isJsonPrimitive) value.asString else value.toString()
        return text.ifEmpty { def }
    }

    /** The number at [path] in [json]; 0 when it is missing or not a number. */
    fun getIntValue(vararg path: String): Int = getStringValue(*path).toDoubleOrNull()?.toInt() ?: 0

    /** The number at [path] in [json]; 0 when it is missing or not a number. */
    fun getLongValue(vararg path: String): Long {
        val text = getStringValue(*path)
        return text.toLongOrNull() ?: text.toDoubleOrNull()?.toLong() ?: 0L
    }

    private fun find(path: Array<out String>): JsonElement? {
        var element: JsonElement? = runCatching { JsonParser.parseString(json) }.getOrNull()
        for (key in path) {
            element = (element as? JsonObject)?.get(key)
        }
        return element?.takeUnless { it.isJsonNull }
    }

    override fun toString(): String = "HttpResponse{json='$json', httpcode=$httpCode, code=$code, message='$message'}"

    companion object {
        /** The code of a successful reply. */
        var succeedCode = 200
            private set

        /** The code of a failed request that had no usable reply. */
        var errorCode = -1
            private set

        @JvmStatic
        fun setSUCCEED(code: Int) {
            succeedCode = code
        }

        @JvmStatic
        fun setERROR(code: Int) {
            errorCode = code
        }
    }
}
