/*
 * Declares the Google Places nearby-search endpoint for the annotation-based Retrofit wrapper,
 * with a separate client registered under the name "google". Each call to searchPlace is a suspend
 * request built from the host in @Url and the path in @Path. The handle parameter is marked
 * @FieldNo.
 */
package com.pelmenix.ebike.module.main.mode

import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit
import com.welranor.okhttputils.retrofit.Url
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.javabean.MapNavResult
import okhttp3.OkHttpClient

@Url(url = "https://maps.googleapis.com", method = "GET")
interface ApiGoogle {
    /**
     *  搜索地址
     */
    @Get
    @Path("/maps/api/place/nearbysearch/json")
    suspend fun searchPlace(
        keyword: String, key: String,
        location: String?, pagetoken: String?,
        rankby: String = "distance",
        language: String = RouterManage.commonService()?.locale?.language ?: "",
        @FieldNo handle: HttpUiHandle
    ): MapNavResult?


    companion object {
        // Each read returns a new builder from the shared HttpManager with all interceptors and
        // network interceptors removed, so Google requests go out without them.
        val okHttpClientBuilder: OkHttpClient.Builder
            get() = HttpManager.instance.createClientBuilder().apply {
                interceptors().clear()
                networkInterceptors().clear()
            }
        // Built once on first use; every later searchPlace call reuses this client with JSON
        // requests enabled.
        val api: ApiGoogle by lazy {
            Retrofit.get().create(ApiGoogle::class.java, OkHttpManage.create(
                "google", okHttpClientBuilder.build()
            ).apply {
                isJsonRequest = true
            })

        }


    }
}
