/*
 * Groups the camera's firmware, LED, status and watermark controls behind one entry point, each
 * with its own accessor.
 */
package com.dranerel.ridesafetysdk.domain.camera

import com.dranerel.ridesafetysdk.domain.camera.firmware.Firmware
import com.dranerel.ridesafetysdk.domain.camera.led.Led
import com.dranerel.ridesafetysdk.domain.camera.status.Status
import com.dranerel.ridesafetysdk.domain.camera.watermark.Watermark

interface Camera {
    fun firmware(): Firmware

    fun led(): Led

    fun status(): Status

    fun watermark(): Watermark
}
