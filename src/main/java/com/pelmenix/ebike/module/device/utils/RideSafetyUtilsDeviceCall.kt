/*
 * Forwards each device list from the SDK to devicesLiveData and logs it in debug builds. Errors
 * are only printed.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.welranor.utils.other.LogUtils

/**
 * 设备列表回调
 */
internal val deviceCall: MyCallback<List<Device>> by lazy {
    MyCallback<List<Device>>(
        {
            it.printStackTrace()
        },
        {
            if (isLog) {
                LogUtils.d("摄像头: " + "当前设备11 $it")
            }

            devicesLiveData.post(it)
        }
    )
}
