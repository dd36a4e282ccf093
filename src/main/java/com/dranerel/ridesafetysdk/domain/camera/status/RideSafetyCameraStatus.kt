/*
 * Answers battery queries by forwarding each one to the RPC client that Services hands out at the
 * moment of the call. A reconnect in between therefore reaches the new session.
 */
package com.dranerel.ridesafetysdk.domain.camera.status

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.dranerel.ridesafetysdk.domain.connection.Services

class RideSafetyCameraStatus(private val services: Services) : Status {

    override fun batteryLevel(): Call<Int> = services.rpc().batteryLevel()

    override fun batteryStatus(): Call<BatteryStatus> = services.rpc().batteryStatus()
}
