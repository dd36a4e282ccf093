/*
 * Implements the Watermark interface by handing each request to the Services object passed to the
 * constructor. Show, hide and state requests go through services.rpc(), with a separate RPC for
 * the whole watermark and for each of its elements: location, logo, sensor data and timestamp.
 * Each of these returns Call<WatermarkState>. The only request that uses services.http() is the
 * image upload, which returns a Call of the raw okhttp Response.
 */
package com.dranerel.ridesafetysdk.domain.camera.watermark

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.watermark.models.WatermarkState
import com.dranerel.ridesafetysdk.domain.connection.Services

import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

import okhttp3.Response

class RideSafetyCameraWatermark(private val services: Services) : Watermark {

    /**
     * hideWatermark and showWatermark act on the watermark as a whole, and each later pair targets
     * a single element through its own RPC.
     */
    override fun hideWatermark(): Call<WatermarkState> =
        services.rpc().hideWatermark()

    override fun hideWatermarkLocation(): Call<WatermarkState> =
        services.rpc().hideWatermarkLocation()

    override fun hideWatermarkLogo(): Call<WatermarkState> =
        services.rpc().hideWatermarkLogo()

    override fun hideWatermarkSensorData(): Call<WatermarkState> =
        services.rpc().hideWatermarkSensorData()

    override fun hideWatermarkTimestamp(): Call<WatermarkState> =
        services.rpc().hideWatermarkTimestamp()

    override fun showWatermark(): Call<WatermarkState> =
        services.rpc().showWatermark()

    override fun showWatermarkLocation(): Call<WatermarkState> =
        services.rpc().showWatermarkLocation()

    override fun showWatermarkLogo(): Call<WatermarkState> =
        services.rpc().showWatermarkLogo()

    override fun showWatermarkSensorData(): Call<WatermarkState> =
        services.rpc().showWatermarkSensorData()

    override fun showWatermarkTimestamp(): Call<WatermarkState> =
        services.rpc().showWatermarkTimestamp()

    /**
     * This is the only HTTP path in the class, and it passes up IOException and
     * NoSuchAlgorithmException from the upload call.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun uploadWatermark(file: File): Call<Response> =
        services.http().uploadWatermark(file)

    /**
     * The state queries match the show and hide pairs one for one and return the same
     * WatermarkState type.
     */
    override fun watermarkLocationState(): Call<WatermarkState> =
        services.rpc().watermarkLocationState()

    override fun watermarkLogoState(): Call<WatermarkState> =
        services.rpc().watermarkLogoState()

    override fun watermarkSensorDataState(): Call<WatermarkState> =
        services.rpc().watermarkSensorDataState()

    override fun watermarkState(): Call<WatermarkState> =
        services.rpc().watermarkState()

    override fun watermarkTimestampState(): Call<WatermarkState> =
        services.rpc().watermarkTimestampState()
}
