package com.welranor.okhttputils.http.response

import com.welranor.okhttputils.http.ClassUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A reply whose `data` is parsed into [T]. */
open class HttpResult<T> : HttpResponse() {

    var data: T? = null

    /** An empty [T] (empty list, new bean, ...), made from [currentType] when first needed. */
    @delegate:Transient
    open val newData: T by lazy { ClassUtils.getListOrArrayOrObject(findHttpResultType(currentType)) }

    /** [data], or [newData] when the reply had none. */
    open val dataX: T
        get() = data ?: newData

    /** `HttpResult<X>` itself, found from [type] or its superclasses. */
    private fun findHttpResultType(type: Type?): Type? = when (type) {
        is ParameterizedType -> if (type.rawType == HttpResult::class.java) type else findHttpResultType(type.rawType)
        is Class<*> -> if (type == HttpResult::class.java) null else findHttpResultType(type.genericSuperclass)
        else -> null
    }
}
