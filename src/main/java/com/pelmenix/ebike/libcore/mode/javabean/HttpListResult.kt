/*
 * Response body for list requests: Gson fills data from the "list" key, and dataX falls back to a
 * value built from the resolved generic type when data is null.
 */
package com.pelmenix.ebike.libcore.mode.javabean

import com.welranor.okhttputils.http.ClassUtils
import com.welranor.okhttputils.http.response.HttpResponse
import com.google.gson.annotations.SerializedName
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 列表请求的返回体
 */
open class HttpListResult<T> : HttpResponse() {
    @SerializedName("list")
    var data: T? = null
    /**
     * Computed once on first read; dataX reads it only while data is null.
     */
    open val newData: T by lazy { ClassUtils.getListOrArrayOrObject(getHttpListResult(currentType)) }
    /**
     * 获取[data]数据,为空 则返回[newData]
     */
    open val dataX: T
        get() = data ?: newData

    /**
     * 获得正确的json类型
     */
    fun getHttpListResult(type: Type): Type? {
        //如果是 ParameterizedType，取原始类型继续查找
        if (type is ParameterizedType) {
            val type1 = type
            // Example: for class UserList : HttpListResult<List<User>>, the Class branch below
            // passes in the generic superclass HttpListResult<List<User>>, and this check returns
            // it with its type argument intact.
            return if (type1.rawType == HttpListResult::class.java) {
                //是否是HttpListResult
                type
            } else {
                return getHttpListResult(type1.rawType)
            }
        }
        var type2: Type? = null
        if (type is Class<*>) {
            //是否是类
            type2 = if (type == HttpListResult::class.java) {
                //是否是HttpListResult
                type
            } else {
                // Walks up one superclass per call. A class whose superclass is null or Object
                // yields null, and so does any type that is neither a Class nor a
                // ParameterizedType.
                val c = type as Class<*>
                //继续向上找父类
                if (c.genericSuperclass != null && c.genericSuperclass != Any::class.java) {
                    //中间如果父类是null或者Object 就返回null
                    getHttpListResult(c.genericSuperclass!!)
                } else null
            }
        }
        return type2
    }

    override fun toString(): String {
        return "HttpListResult{" +
                "json='" + json + '\''.toString() +
                ", httpcode=" + httpCode +
                ", code=" + code +
                ", message='" + message + '\''.toString() +
                '}'.toString()
    }
}
