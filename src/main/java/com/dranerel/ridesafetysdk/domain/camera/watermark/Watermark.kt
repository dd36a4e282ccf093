/*
 * Declares show, hide and state calls for the whole watermark and for its location, logo, sensor
 * data and timestamp parts. Each of these answers with WatermarkState, SHOWN or HIDDEN.
 */
package com.dranerel.ridesafetysdk.domain.camera.watermark

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.watermark.models.WatermarkState
import okhttp3.Response
import java.io.File

interface Watermark {
    fun hideWatermark(): Call<WatermarkState>

    fun hideWatermarkLocation(): Call<WatermarkState>

    fun hideWatermarkLogo(): Call<WatermarkState>

    fun hideWatermarkSensorData(): Call<WatermarkState>

    fun hideWatermarkTimestamp(): Call<WatermarkState>

    fun showWatermark(): Call<WatermarkState>

    fun showWatermarkLocation(): Call<WatermarkState>

    fun showWatermarkLogo(): Call<WatermarkState>

    fun showWatermarkSensorData(): Call<WatermarkState>

    fun showWatermarkTimestamp(): Call<WatermarkState>

    fun watermarkLocationState(): Call<WatermarkState>

    fun watermarkLogoState(): Call<WatermarkState>

    fun watermarkSensorDataState(): Call<WatermarkState>

    fun watermarkState(): Call<WatermarkState>

    fun watermarkTimestampState(): Call<WatermarkState>

    /**
     * Only the upload returns the raw okhttp3 Response rather than a WatermarkState.
     */
    fun uploadWatermark(file: File): Call<Response>
}
