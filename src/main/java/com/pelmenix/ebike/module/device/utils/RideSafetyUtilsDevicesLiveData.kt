/*
 * Shared holder for the latest device list posted by deviceCall.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.welranor.livedatabus.XLiveData

/**
 * 设备列表
 */
internal val devicesLiveData: XLiveData<List<Device>> by lazy {
    XLiveData()
}
