/*
 * Extends ApiBase with a token refresh call and exposes one shared implementation, which Retrofit
 * creates on first access to api and which is then reused.
 */
package com.pelmenix.ebike.libcore.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit

interface ApiCore:ApiBase {
    companion object {
        val api: ApiCore by lazy {
            Retrofit.get().create(ApiCore::class.java)
        }
    }
    @Path("/user/login/refresh-token")
    suspend fun refreshToken(refreshToken:String): HttpResponse
}
