package com.welranor.okhttputils.retrofit

import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.request.HttpRequest
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Builds api interfaces whose suspend functions are described by the annotations of this package.
 * [init] supplies how a request is made for a function and how it is run; each call then gets a
 * request from the factory, has its arguments applied to it here, and returns what the executor
 * returns.
 */
class Retrofit private constructor() {

    private var factory: ((HttpServiceMethod<*>) -> HttpRequest)? = null
    private var executor: (suspend (HttpRequest, HttpServiceMethod<*>, Array<Any>?) -> Any?)? = null
    private var onProxyStart: ((Any?, Array<Any>) -> Unit)? = null
    private val serviceMethods = ConcurrentHashMap<Method, HttpServiceMethod<*>>()
    private val defaultImpls = ConcurrentHashMap<Method, Method>()

    fun init(
        factory: (HttpServiceMethod<*>) -> HttpRequest,
        executor: suspend (HttpRequest, HttpServiceMethod<*>, Array<Any>?) -> Any?
    ) {
        this.factory = factory
        this.executor = executor
    }

    /** Called with the proxy and the arguments at the start of every api call. */
    fun setOnProxyStart(onProxyStart: (Any?, Array<Any>) -> Unit) {
        this.onProxyStart = onProxyStart
    }

    fun <T> create(service: Class<T>): T = create(service, null)

    /** As [create], with every request sent through [okHttpManage] (its client, headers and Gson). */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>, okHttpManage: OkHttpManage?): T {
        val handler = object : InvocationHandler {
            override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
                val arguments = args ?: emptyArray()
                val impl = if (method.isDefault) null else defaultImpl(method)
                return try {
                    when {
                        method.declaringClass == Any::class.java -> method.invoke(this, *arguments)
                        method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *arguments)
                        impl != null -> impl.invoke(null, proxy, *arguments)
                        else -> call(proxy, service, method, arguments, okHttpManage)
                    }
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
        }
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service), handler) as T
    }

    /** A function with a body compiled by Kotlin into the interface's DefaultImpls (the function itself when none). */
    private fun defaultImpl(method: Method): Method? = defaultImpls.getOrPut(method) {
        runCatching {
            Class.forName(method.declaringClass.name + "\$DefaultImpls", false, method.declaringClass.classLoader)
                .getMethod(method.name, method.declaringClass, *method.parameterTypes)
        }.getOrDefault(method)
    }.takeIf { it != method }

    @Suppress("UNCHECKED_CAST")
    private fun call(proxy: Any, service: Class<*>, method: Method, args: Array<Any?>, manage: OkHttpManage?): Any? {
        val factory = checkNotNull(factory) { "Retrofit.init was not called" }
        val executor = checkNotNull(executor) { "Retrofit.init was not called" }
        val continuation = args.last() as Continuation<Any?>
        val arguments = args.copyOfRange(0, args.size - 1)
        onProxyStart?.invoke(proxy, arguments as Array<Any>)
        val serviceMethod = serviceMethods.getOrPut(method) { HttpServiceMethod.parse(service, method) }
        val request = factory(serviceMethod)
        apply(request, serviceMethod, arguments, manage)
        val block: suspend () -> Any? = { executor(request, serviceMethod, arguments as Array<Any>) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Puts the call's arguments into the request as the parameter annotations say; nulls are left out. */
    private fun apply(request: HttpRequest, sm: HttpServiceMethod<*>, args: Array<Any?>, manage: OkHttpManage?) {
        manage?.let { request.okHttpManage = it }
        sm.method?.let { request.setMethod(it) }
        sm.isJson?.let { request.isJsonRequest = it }
        sm.params.forEachIndexed { i, param ->
            val value = args[i] ?: return@forEachIndexed
            when (param.kind) {
                HttpServiceMethod.Kind.FIELD -> {
                    // a bean's fields go into the body or query one by one, not nested under its name
                    val tree = if (value is Map<*, *>) null else request.gson.toJsonTree(value)
                    if (tree != null && tree.isJsonObject) {
                        tree.asJsonObject.entrySet().forEach { (key, element) -> request.addParam(key, element) }
                    } else {
                        request.addParam(param.key, value)
                    }
                }
                HttpServiceMethod.Kind.FILE -> request.addFile(param.key, File(value.toString()))
                HttpServiceMethod.Kind.FILES -> (if (value is Array<*>) value.asIterable() else value as Iterable<*>).forEach { path ->
                    path?.let { request.addFile(param.key, File(it.toString())) }
                }
                HttpServiceMethod.Kind.PATH -> request.url = request.url.replace("{${param.key}}", value.toString())
                HttpServiceMethod.Kind.HEADER -> request.addHeader(param.key, value.toString())
                HttpServiceMethod.Kind.NONE -> Unit
            }
        }
    }

    companion object {
        private val instance by lazy { Retrofit() }

        @JvmStatic
        fun get(): Retrofit = instance
    }
}
