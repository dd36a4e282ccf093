/*
 * Builds the four camera parts once from one Services object and returns the same instances on
 * every accessor call. Any state a part keeps is therefore shared by all callers of this camera.
 */
package com.dranerel.ridesafetysdk.domain.camera

import com.dranerel.ridesafetysdk.domain.camera.firmware.Firmware
import com.dranerel.ridesafetysdk.domain.camera.firmware.RideSafetyCameraFirmware
import com.dranerel.ridesafetysdk.domain.camera.led.Led
import com.dranerel.ridesafetysdk.domain.camera.led.RideSafetyCameraLed
import com.dranerel.ridesafetysdk.domain.camera.status.RideSafetyCameraStatus
import com.dranerel.ridesafetysdk.domain.camera.status.Status
import com.dranerel.ridesafetysdk.domain.camera.watermark.RideSafetyCameraWatermark
import com.dranerel.ridesafetysdk.domain.camera.watermark.Watermark
import com.dranerel.ridesafetysdk.domain.connection.Services

/**
 * Facade over the camera parts; each forwards to the connection's services.
 */
internal class RideSafetyCamera(services: Services) : Camera {
    /**
     * All four parts get the same services object, so they share whatever it holds.
     */
    private val firmware = RideSafetyCameraFirmware(services)
    private val led = RideSafetyCameraLed(services)
    private val status = RideSafetyCameraStatus(services)
    private val watermark = RideSafetyCameraWatermark(services)

    override fun firmware(): Firmware = firmware

    override fun led(): Led = led

    override fun status(): Status = status

    override fun watermark(): Watermark = watermark
}
