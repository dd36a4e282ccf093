/*
 * Declares the network API for this module. The companion's lazy api is created from
 * Retrofit.get() on first access and then reused. appSplash is a suspend GET on the splash-screen
 * path that yields a nullable HttpResult of SplashData.
 */
package com.pelmenix.ebike.module.other.mode

import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.utils.http.awaitExecute
import com.pelmenix.ebike.libcore.utils.http.toGetParam
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.other.mode.javaben.SplashData

interface ApiOther  : ApiBase {
    companion object {
        val api: ApiOther by lazy {
            Retrofit.get().create(ApiOther::class.java)
        }
    }

    @Path("/app/splash-screen/v2")
    @Get
    suspend fun appSplash(): HttpResult<SplashData>?
    suspend fun testx(handle: HttpUiHandle): HttpResponse? {
        // testx does not use the annotated route; it builds a GET for "index" and executes it with
        // the caller's handle.
        return "index".toGetParam().awaitExecute(handle, HttpResponse::class.java)
    }
}
