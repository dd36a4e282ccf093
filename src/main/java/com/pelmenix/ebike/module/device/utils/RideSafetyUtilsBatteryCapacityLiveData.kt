/*
 * Shared battery level, filled by subCall from BatteryCapacity notifications.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.livedatabus.XLiveData

/**
 * 电量
 */
internal val batteryCapacityLiveData: XLiveData<Int> by lazy {
    XLiveData()
}
