/*
 * Builds an empty default value for a reflected generic type. The public entry takes the first
 * type argument; emptyValue picks a container, string, boolean or plain object by raw class.
 * Anything else goes to Gson, parsing "0" for numbers and "{}" otherwise. rawClass reduces
 * wildcard, parameterized and array types to a Class.
 */
package com.welranor.okhttputils.http

import com.welranor.gson.GsonHelper
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

object ClassUtils {

    /**
     * An empty value of the first type argument of [type] (a generic result type such as
     * `HttpResult<List<Bean>>`): an empty list, set, map or array, "", 0, false, or a bean made
     * from `{}`. Null when [type] carries no type argument.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getListOrArrayOrObject(type: Type?): T {
        val arg = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: return null as T
        return emptyValue(arg) as T
    }

    private fun emptyValue(type: Type): Any? {
        // A wildcard such as `? extends Bean` is handled as its first upper bound.
        if (type is WildcardType) return emptyValue(type.upperBounds[0])
        if (type is GenericArrayType) return java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType), 0)
        val raw = rawClass(type)
        return when {
            raw.isArray -> java.lang.reflect.Array.newInstance(raw.componentType, 0)
            // Set is tested before Iterable, so a Set type gets a set rather than a list.
            Set::class.java.isAssignableFrom(raw) -> LinkedHashSet<Any?>()
            Iterable::class.java.isAssignableFrom(raw) -> ArrayList<Any?>()
            Map::class.java.isAssignableFrom(raw) -> LinkedHashMap<Any?, Any?>()
            raw == String::class.java || raw == CharSequence::class.java -> ""
            raw == Boolean::class.javaObjectType || raw == Boolean::class.javaPrimitiveType -> false
            // Plain Any gets a new bare object.
            raw == Any::class.java -> Any()
            else -> GsonHelper.gson().fromJson<Any>(if (isNumber(raw)) "0" else "{}", type)
        }
    }

    /**
     * Every primitive but char counts as a number, so Int parses "0" to 0; boolean was already
     * caught above.
     */
    private fun isNumber(raw: Class<*>) = Number::class.java.isAssignableFrom(raw) ||
            (raw.isPrimitive && raw != Char::class.javaPrimitiveType)

    /**
     * A type variable falls to Any, so emptyValue returns Any(); a generic array such as List<X>[]
     * becomes the List[] class.
     */
    private fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        is WildcardType -> rawClass(type.upperBounds[0])
        is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType), 0).javaClass
        else -> Any::class.java
    }
}
