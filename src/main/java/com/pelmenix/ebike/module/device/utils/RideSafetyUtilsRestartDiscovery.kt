/*
 * Starts discovery with discoveryCall unless it is already running. With isNeedStopDis it first
 * stops discovery, ignoring failures, and resets connectLiveData to null so the next Found
 * connects.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.ktx.awaitUnit

suspend fun RideSafetyUtils.restartDiscovery(isNeedStopDis: Boolean) {
    if (isNeedStopDis) {
        try {
            RideSafety.connection().stopDiscovery().awaitUnit()
        } catch (e: Throwable) {
        }
        connectLiveData.post(null)
        isDiscovering = false
    }
    if (!isDiscovering) {
        RideSafety.connection().startDiscovery().enqueue(discoveryCall)
        isDiscovering = true
    }
}
