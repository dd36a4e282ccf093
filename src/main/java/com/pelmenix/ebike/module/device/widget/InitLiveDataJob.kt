package com.pelmenix.ebike.module.device.widget

import com.pelmenix.ebike.module.device.utils.RideSafetyUtils
import com.pelmenix.ebike.module.device.utils.batteryCapacityLiveData

/**
 * Gives the live view the camera's battery now, before the camera's first battery notification; the view
 * follows batteryCapacityLiveData from then on.
 */
internal suspend fun initLiveDataJob() {
    batteryCapacityLiveData.post(RideSafetyUtils.getBatteryLevel())
}
