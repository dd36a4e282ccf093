/*
 * Checks each response for a JSON code of 10401 and, unless the request went to the refresh path
 * itself, retries it once. The retry carries the access token that the login service holds after
 * HttpManager refreshes the common headers. The decision and the refresh run under one lock shared
 * by all instances, so concurrent expiries are handled one at a time.
 */
package com.pelmenix.ebike.libcore.utils.http.interceptor

import com.google.gson.JsonParser
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 访问令牌过期（返回码 10401）时用刷新令牌换新的访问令牌，并用新令牌重发这次请求。
 * 同时过期的几个请求只刷新一次；刷新失败时原样返回，由 HttpManager 按 10401 处理。
 */
class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // If the body is not a JSON object with an integer code, responseCode gives null, which
        // never equals TOKEN_INVALID, so such a response passes straight through.
        if (request.url.encodedPath.endsWith(REFRESH_PATH) || responseCode(response) != TOKEN_INVALID) {
            return response
        }
        val sentToken = request.header("accessToken")
        val newToken = synchronized(lock) {
            val login = RouterManage.loginService() ?: return response
            // Another request may have refreshed the token while this one waited.
            if (login.getToken() == sentToken && !login.getLoginResponse().isSucceed) {
                return response
            }
            HttpManager.instance.refreshCommonHeaders()
            login.getToken()
        }
        // The discarded first response is closed to release its connection before the retried
        // request proceeds.
        response.close()
        return chain.proceed(request.newBuilder().header("accessToken", newToken).build())
    }

    private fun responseCode(response: Response): Int? = runCatching {
        JsonParser.parseString(response.peekBody(MAX_BODY).string()).asJsonObject.get("code").asInt
    }.getOrNull()

    private companion object {
        const val TOKEN_INVALID = 10401
        const val REFRESH_PATH = "/user/login/refresh-token"
        const val MAX_BODY = 64L * 1024
        val lock = Any()
    }
}
