package com.welranor.okhttputils.retrofit

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation

/**
 * One api function, read once from its annotations and cached by [Retrofit].
 *
 * @param url        [Url.url] + the interface's [Path] + the function's [Path]
 * @param method     "GET"/"POST" from [Get]/[Post], else [Url.method]; null leaves the request's own
 * @param isJson     [Json] of the function; null leaves the manager's default
 * @param resultType the suspend function's result type
 * @param parseType  simple name of the result's class, used to pick a special Gson
 */
class HttpServiceMethod<T>(
    val url: String,
    val method: String?,
    val isJson: Boolean?,
    val resultType: Type,
    val parseType: String,
    val params: List<Param>
) {

    /** How one parameter (Continuation excluded) goes into the request. */
    class Param(val kind: Kind, val key: String)

    enum class Kind { FIELD, FILE, FILES, PATH, HEADER, NONE }

    companion object {
        fun parse(service: Class<*>, method: Method): HttpServiceMethod<Any?> {
            val types = method.genericParameterTypes
            require(types.isNotEmpty() && method.parameterTypes.last() == Continuation::class.java) {
                "${service.name}.${method.name} must be a suspend function"
            }
            val baseUrl = findOnInterfaces(service) { it.getAnnotation(Url::class.java) }
            val basePath = findOnInterfaces(service) { it.getAnnotation(Path::class.java) }?.value ?: ""
            val url = (baseUrl?.url ?: "") + basePath + (method.getAnnotation(Path::class.java)?.value ?: "")
            val httpMethod = when {
                method.isAnnotationPresent(Get::class.java) -> "GET"
                method.isAnnotationPresent(Post::class.java) -> "POST"
                else -> baseUrl?.method
            }
            val resultType = continuationResultType(types.last())
            val raw = rawClass(resultType)
            val parameters = method.parameters
            val params = (0 until parameters.size - 1).map { i ->
                val p = parameters[i]
                check(p.isNamePresent) { "parameter names of ${service.name} were not compiled in (-java-parameters)" }
                val field = p.getAnnotation(Field::class.java)
                val key = field?.key?.takeIf { it.isNotEmpty() } ?: p.name
                when {
                    p.isAnnotationPresent(FieldNo::class.java) -> Param(Kind.NONE, p.name)
                    p.isAnnotationPresent(PathField::class.java) -> Param(Kind.PATH, p.getAnnotation(PathField::class.java).key)
                    p.isAnnotationPresent(Header::class.java) -> Param(Kind.HEADER, p.name)
                    field?.isFile == true -> Param(if (field.isFileArray) Kind.FILES else Kind.FILE, key)
                    else -> Param(Kind.FIELD, key)
                }
            }
            return HttpServiceMethod(url, httpMethod, method.getAnnotation(Json::class.java)?.value,
                resultType, raw?.simpleName ?: resultType.typeName, params)
        }

        /** Annotations on interfaces are not inherited: search the interface, then its parents. */
        private fun <A> findOnInterfaces(service: Class<*>, get: (Class<*>) -> A?): A? {
            val queue = ArrayDeque(listOf(service))
            while (queue.isNotEmpty()) {
                val c = queue.removeFirst()
                get(c)?.let { return it }
                queue.addAll(c.interfaces)
            }
            return null
        }

        /** The T of the last parameter `Continuation<? super T>`. */
        private fun continuationResultType(type: Type): Type {
            val arg = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: return Any::class.java
            return if (arg is WildcardType) arg.lowerBounds.firstOrNull() ?: arg.upperBounds[0] else arg
        }

        private fun rawClass(type: Type): Class<*>? = when (type) {
            is Class<*> -> type
            is ParameterizedType -> rawClass(type.rawType)
            is WildcardType -> rawClass(type.upperBounds[0])
            else -> null
        }
    }
}
