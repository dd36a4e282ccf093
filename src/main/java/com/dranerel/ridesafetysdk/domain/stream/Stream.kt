/*
 * Contract for controlling a live stream: start it, stop it, and read or set its video parameter,
 * each through a Call.
 */
package com.dranerel.ridesafetysdk.domain.stream

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.stream.models.VideoParameter

interface Stream {
    fun startStream(): Call<Boolean>

    fun stopStream(): Call<Boolean>

    fun videoParameter(): Call<VideoParameter>

    fun videoParameter(parameter: VideoParameter): Call<VideoParameter>
}
