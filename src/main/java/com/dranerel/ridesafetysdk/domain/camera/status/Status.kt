/*
 * Declares the battery level and charging-state queries, both as Calls.
 */
package com.dranerel.ridesafetysdk.domain.camera.status

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus

interface Status {
    fun batteryLevel(): Call<Int>

    fun batteryStatus(): Call<BatteryStatus>
}
