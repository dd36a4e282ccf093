package com.welranor.okhttputils.http.convert

import com.google.gson.Gson
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.response.HttpResponse
import java.lang.reflect.Type
import okhttp3.Response

/**
 * Parses a reply body into [type] (a String type gets the text itself). An [HttpResponse] result
 * also gets the raw text, the HTTP status and [type]. A body that does not parse goes to
 * [OkHttpManage.setOnDataParseError] and ends in an [HttpException].
 */
class JsonConvert<T>(private val type: Type) {

    @Suppress("UNCHECKED_CAST")
    fun convertResponse(response: Response, gson: Gson): T? {
        val text = response.body?.string().orEmpty()
        if (type == String::class.java) return text as T
        val result = try {
            gson.fromJson<T>(text, type)
        } catch (e: Exception) {
            OkHttpManage.dataParseErrorListener?.invoke(response.request.tag(), e, response, text)
            throw HttpException(HttpResponse.errorCode, "data parse error: ${e.message}", e)
        }
        if (result is HttpResponse) {
            result.json = text
            result.httpCode = response.code
            result.currentType = type
        }
        return result
    }
}
