/*
 * Declares a suspend GET call that returns the heart-rate device list, reached through one shared
 * client instance made from the Retrofit factory.
 */
package com.pelmenix.ebike.module.device.mode

import com.welranor.okhttputils.http.response.HttpResult
import com.welranor.okhttputils.retrofit.FieldNo
import com.welranor.okhttputils.retrofit.Get
import com.welranor.okhttputils.retrofit.Path
import com.welranor.okhttputils.retrofit.Retrofit
import com.pelmenix.ebike.libcore.mode.ApiBase
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.device.mode.javabean.HrmDevicesData

interface ApiDevice : ApiBase {
    @Get
    @Path("/dictionary/heart-rate-devices")
    suspend fun getHeartRateDevices(@FieldNo handle: HttpUiHandle? = null): HttpResult<List<HrmDevicesData>>

    companion object {
        // Created on first access under lazy's default synchronization, so every caller then
        // reuses the same proxy.
        val api by lazy {
            Retrofit.get().create(ApiDevice::class.java)
        }

    }
}
