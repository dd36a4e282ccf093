/*
 * Runs an HttpRequest against an HttpUiHandle in one of three ways: with callbacks, by suspending,
 * or by blocking. Each way fills the request tag from the handle's requestTag only when no tag is
 * set. Each also needs a result Type for parsing: executeWithCallbacks gets it from its typed
 * callbacks through resolveResultType, while the other two take it as an argument. executeBlocking
 * runs on the calling thread and posts every UI update to the main thread.
 */
package com.pelmenix.ebike.libcore.utils.http

import com.welranor.loadswitch.ContextData
import com.welranor.okhttputils.http.ExecuteCall
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.cache.CacheEntity
import com.welranor.okhttputils.http.request.HttpRequest
import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.libcore.R
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * @param handle                对应的HttpUiHandle
 * @param success               请求成功回调
 * @param error                 请求失败
 * @param successSubThread      成功回调的子线程
 * @param cacheSuccess          缓存成功回调
 * @param successHandelCode     成功回调做特殊处理code
 * @param completed             请求完成回调
 * @param start                 请求开始回调
 * @return 执行的请求
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> HttpRequest.executeWithCallbacks(
    handle: HttpUiHandle,
    success: ((T) -> Unit)? = null,
    error: ((HttpException) -> Unit)? = null,
    successSubThread: ((T) -> Unit)? = null,
    cacheSuccess: ((CacheEntity, T?) -> Unit)? = null,
    successHandelCode: ((result: T?, exception: HttpException?) -> HttpException?)? = null,
    completed: (() -> Unit)? = null,
    start: (() -> Unit)? = null
): ExecuteCall {
    val callback = SimpleHttpCallback<T>(handle)
    //通用标签
    if (tag == null) {
        tag = handle.requestTag
    }
    //获取回调的Class，用于解析结果类型
    (success?.javaClass ?: successSubThread?.javaClass ?: cacheSuccess?.javaClass
    ?: successHandelCode?.javaClass)?.apply {
        // The first non-null callback among success, successSubThread, cacheSuccess and
        // successHandelCode decides the type, because error, completed and start carry no T. If
        // none of them is given, no result type is set.
        val type = resolveResultType(this)
        callback.setResultType(type)
    }
    //请求成功之后直接执行的操作
    callback.onSuccess(success)
    //请求缓存成功之后直接执行的操作
    callback.onCacheSuccess(cacheSuccess)

    //请求成功，在进入success之前额外的处理一些情况，比如是否是错误码那种
    callback.onSuccessHandleCode(successHandelCode)
    //请求成功在子线程中操作
    callback.onSuccessSubThread(successSubThread)

    //请求结束之后的操作
    callback.onCompleted(completed)
    //请求执行之前的操作
    callback.onStart(start)
    //请求错误之后执行的操作
    callback.onError(error)

    return execute(callback)
}

//获取泛型的具体类型
fun resolveResultType(mClass: Class<*>): Type? {
    // 获取当前泛型参数的type类型
    val type = mClass.genericSuperclass
    // Type arguments come from the superclass if it is parameterized, otherwise from the generic
    // interfaces. In that loop a later parameterized interface overwrites an earlier one's
    // arguments, and only the first argument is returned.
    var types: Array<out Type>?
    if (type is ParameterizedType) {
        // Class 直接继承
        types = type.actualTypeArguments
    } else {
        // 获取接口泛型
        types = mClass.genericInterfaces
        if (types != null) {
            for (type1 in types) {
                if (type1 is ParameterizedType) {
                    types = type1.actualTypeArguments
                }
            }
        }
    }

    // With no type arguments the result is null, and executeWithCallbacks then passes that null to
    // setResultType.
    if (types == null || types.isEmpty()) {
        Throwable("BaseApiService  ->>>  回调 不能没有泛型，请查看execute方法几个回调是否有泛型是否有泛型")
        return null
    }
    return types!![0]
}


/**
 * Resumes with the parsed result, or throws the HttpException from onError or from the code check.
 * Cancelling the coroutine cancels the ExecuteCall.
 */
suspend inline fun <reified T : Any> HttpRequest.awaitExecute(
    handle: HttpUiHandle?,
    resultType: Type
): T? =
    suspendCancellableCoroutine { impl ->
        try {
            // This is assigned only after execute, but the cancellation hook is registered before
            // that, so a cancellation that comes before execute finds it null.
            var call: ExecuteCall? = null
            impl.invokeOnCancellation {
                call?.cancel()
            }
            val callback = SimpleHttpCallback<T>(handle)
            //通用标签
            if (tag == null) {
                tag = handle?.requestTag
            }
            callback.setResultType(resultType)
            callback.onSuccessHandleCode { it, exception ->
                exception?.apply {
                    impl.resumeWithException(this)
                }
                exception
            }
            callback.onSuccess { it ->
                impl.resume(it)
            }
            callback.onError {
                impl.resumeWithException(it)
            }
            // If the coroutine is already cancelled, the request is never sent and only the
            // loading indicator is hidden.
            if (!impl.isCancelled) {
                call = execute(callback)
            } else {
                handle?.hideLoading()
            }
        } catch (e: Exception) {
            // A failure during setup or start is shown on the handle, with an empty message if it
            // has none, and is then thrown from the suspension.
            handle?.showError(ContextData(e.message ?: ""))
            handle?.hideLoading()
            impl.resumeWithException(e)
        }
    }


fun <T : Any> HttpRequest.executeBlocking(
    handle: HttpUiHandle?,
    resultType: Type
): T? {
    // Every UI update goes through MainHandle.runOnMain, while the request itself runs synchronously on
    // the calling thread.
    MainHandle.runOnMain {
        handle?.showLoading()
    }
    if (tag == null) {
        tag = handle?.requestTag
    }
    try {
        val result = this.syncExecute<T>(resultType)
        // A null return means the response is accepted. Otherwise the result still goes to
        // showSuccess, but the function returns null.
        val bikeSelectChanged = HttpManager.checkResponseException(result)
        return if (bikeSelectChanged == null) {
            MainHandle.runOnMain {
                handle?.showSuccess(result as Any)
            }
            result
        } else {
            //临时关闭静默显示结果，之后恢复
            MainHandle.runOnMain {
                // Error display is forced on just for this showSuccess, then restored.
                val last = handle?.showError
                handle?.showError = true
                handle?.showSuccess(result as Any)
                handle?.showError = last ?: true
            }
            null
        }
    } catch (e: HttpException) {
        MainHandle.runOnMain {
            // Only HttpException is caught here; other exceptions propagate, and finally still
            // posts hideLoading.
            handle?.showError(ContextData(e.message, e.code, R.drawable.material_service_error))
        }
        return null
    } finally {
        MainHandle.runOnMain {
            handle?.hideLoading()
        }
    }
}
