/*
 * Each method builds a URL from the fixed http scheme, host and port and passes its bytes to
 * upload. upload builds one request with both headers and wraps it in a call that sends nothing
 * until enqueue. thumbnailUrl makes no request and carries the pairing result as a query parameter
 * instead of the header.
 */
package com.dranerel.ridesafetysdk.data.sources.http

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.models.http.BuzzerPatternFrameRequest
import com.dranerel.ridesafetysdk.data.models.http.BuzzerPatternRequest
import com.dranerel.ridesafetysdk.domain.camera.led.models.PatternConfiguration
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.shared.ImmutableCall
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * HTTP client of the camera at [address]:[port]. Every request carries the pairing result in the
 * [PAIR_HEADER] header and uploads carry the SHA-256 of their body in [CHECKSUM_HEADER]. The paths
 * are the SDK's own choice, shared with the camera stand-in under stubs/.
 */
internal class RideSafetyHttp(
    private val address: String,
    private val port: Int,
    private val pairResult: String
) : Http {

    /**
     * One client per instance, shared by every upload made through it.
     */
    private val client = OkHttpClient()

    private fun url(path: String): HttpUrl.Builder =
        HttpUrl.Builder().scheme("http").host(address).port(port).encodedPath(path)

    /**
     * The checksum and request are computed here, before enqueue, so the body bytes are fixed when
     * the Call is returned.
     */
    private fun upload(url: HttpUrl, content: ByteArray, mediaType: String): Call<Response> {
        val request = Request.Builder()
            .url(url)
            .header(PAIR_HEADER, pairResult)
            .header(CHECKSUM_HEADER, sha256(content))
            .post(content.toRequestBody(mediaType.toMediaType()))
            .build()
        return object : ImmutableCall<Response>() {
            // Null until enqueue runs; cancel needs it to reach the network call.
            private var call: okhttp3.Call? = null

            override fun enqueue(callback: Callback<Response>) {
                val out = deliverTo(callback)
                call = client.newCall(request).also {
                    it.enqueue(object : okhttp3.Callback {
                        override fun onFailure(call: okhttp3.Call, e: IOException) = out.onFailure(e)

                        // Any HTTP status, 4xx and 5xx included, arrives here as success, and the
                        // receiver gets the open Response to read and close.
                        override fun onResponse(call: okhttp3.Call, response: Response) = out.onSuccess(response)
                    })
                }
            }

            override fun cancel() {
                super.cancel()
                // Before enqueue, call is null and only the wrapper is cancelled.
                call?.cancel()
            }
        }
    }

    private fun sha256(content: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(content).joinToString("") { "%02x".format(it) }

    /**
     * The whole file is read into memory here, and a read failure throws from this method instead
     * of reaching the callback.
     */
    override fun uploadAndInstallApp(file: File): Call<Response> =
        upload(url("/app/install").build(), file.readBytes(), OCTET_STREAM)

    override fun uploadFotaSlice(content: ByteArray, slice: Long): Call<Response> =
        upload(url("/firmware/slice").addQueryParameter("slice", slice.toString()).build(), content, OCTET_STREAM)

    override fun uploadPatternConfiguration(configuration: PatternConfiguration): Call<Response> {
        val body = BuzzerPatternRequest(
            configuration.times,
            configuration.frames.map { BuzzerPatternFrameRequest(it.duration, it.sound) }
        )
        return upload(url("/led/pattern").build(), Json.encodeToString(body).toByteArray(), JSON)
    }

    override fun uploadPatternConfiguration(file: File): Call<Response> =
        upload(url("/led/pattern").build(), file.readBytes(), JSON)

    override fun uploadWatermark(file: File): Call<Response> =
        upload(url("/watermark").build(), file.readBytes(), OCTET_STREAM)

    override fun thumbnailUrl(type: FileType, path: String): String =
        url("/files/thumbnail")
            .addQueryParameter("type", type.code)
            .addQueryParameter("path", path)
            .addQueryParameter("pair", pairResult)
            .build()
            .toString()

    companion object {
        const val PAIR_HEADER = "X-Pair-Id"
        const val CHECKSUM_HEADER = "X-Checksum-Sha256"
        private const val OCTET_STREAM = "application/octet-stream"
        private const val JSON = "application/json"
    }
}
