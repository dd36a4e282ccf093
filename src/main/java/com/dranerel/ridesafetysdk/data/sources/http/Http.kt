/*
 * Declares uploads of an app, firmware slices, LED pattern configurations and watermarks, each
 * returning a Call of the raw OkHttp Response, and building a thumbnail URL without a request.
 */
package com.dranerel.ridesafetysdk.data.sources.http

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.led.models.PatternConfiguration
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import okhttp3.Response
import java.io.File

/**
 * HTTP client of the paired camera.
 */
interface Http {
    fun uploadAndInstallApp(file: File): Call<Response>

    fun uploadFotaSlice(content: ByteArray, slice: Long): Call<Response>

    fun uploadPatternConfiguration(configuration: PatternConfiguration): Call<Response>

    fun uploadPatternConfiguration(file: File): Call<Response>

    fun uploadWatermark(file: File): Call<Response>

    fun thumbnailUrl(type: FileType, path: String): String
}
