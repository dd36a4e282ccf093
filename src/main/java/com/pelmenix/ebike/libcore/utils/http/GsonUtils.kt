/*
 * Picks the Gson used to parse an HTTP result. For the "MultiTypeResult" parse type it builds a
 * multi-type Gson keyed on "type" for the innermost result type. Otherwise it reuses the manager's
 * shared Gson.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.welranor.gson.GsonHelper
import com.welranor.okhttputils.http.request.HttpRequest
import com.welranor.okhttputils.retrofit.HttpServiceMethod
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 解析真实的返回类型 ParameterizedType
 */
fun unwrapTypeArgument(type: Type): Type {
    if (type is ParameterizedType && type.actualTypeArguments.isNotEmpty()) {
        // The recursion follows only the first type argument until it reaches a non-parameterized
        // type: Result<List<User>> becomes List<User>, then User.
        return unwrapTypeArgument(type.actualTypeArguments[0])
    }
    return type
}

/**
 * 改变额外的gson解析
 */
fun HttpRequest.applyResultGson(it: HttpServiceMethod<*>): HttpRequest {
    // This is an exact string match.
    val gson: Gson = if (it.parseType == "MultiTypeResult") {
        val builder = GsonHelper.multiTypeBuilder()
        val type = unwrapTypeArgument(it.resultType)
        // 以 "type" 为 key，按返回类型的确切 type 解析
        builder.j("type").h(type).a().b().create()
    } else {
        okHttpManage.parseGson
    }
    // Returns whatever parseGson returns after the chosen Gson is set.
    return parseGson(gson)
}
