/*
 * Forwards stream start and stop and video parameter reads and writes to the session's RPC client.
 */
package com.dranerel.ridesafetysdk.domain.stream

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.connection.Services
import com.dranerel.ridesafetysdk.domain.stream.machinevision.MachineVision
import com.dranerel.ridesafetysdk.domain.stream.models.VideoParameter

internal class RideSafetyStream(
    private val services: Services,
    private val machineVision: MachineVision
) : Stream {

    override fun startStream(): Call<Boolean> = services.rpc().startStream()

    override fun stopStream(): Call<Boolean> = services.rpc().stopStream()

    /**
     * Sends the Retrievable code of VideoParameter in place of a value, which asks the camera for
     * the current parameter.
     */
    override fun videoParameter(): Call<VideoParameter> = services.rpc().videoParameter(VideoParameter.retrieve())

    /**
     * Sends the parameter's own code to set it; the camera's answer comes back as a
     * VideoParameter.
     */
    override fun videoParameter(parameter: VideoParameter): Call<VideoParameter> =
        services.rpc().videoParameter(parameter.code)
}
