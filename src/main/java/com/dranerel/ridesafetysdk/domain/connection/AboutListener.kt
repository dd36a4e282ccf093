/*
 * Records a paired camera in the device cache after its About lookup finishes, whether the lookup
 * succeeded or failed.
 */
package com.dranerel.ridesafetysdk.domain.connection

import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.dranerel.ridesafetysdk.domain.logger.Logger

/**
 * Stores the paired device with its About once the camera answered.
 */
internal class AboutListener(
    private val connection: RideSafetyConnection,
    private val result: String,
    private val device: GatewayConfiguration
) : Callback<About?> {

    override fun onSuccess(result: About?) {
        // this.result is the pairing string from the constructor, and the bare result is the About
        // that arrived, possibly null.
        connection.gatewayCache.device().add(Device(this.result, result, device))
    }

    override fun onFailure(error: Throwable) {
        Logger.log(id = "About", message = error.message ?: "", error = true)
        // A failed lookup still adds the device, with a null About, so the pairing stays recorded.
        connection.gatewayCache.device().add(Device(result, null, device))
    }
}
