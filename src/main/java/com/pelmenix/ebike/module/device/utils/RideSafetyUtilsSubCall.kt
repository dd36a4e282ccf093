/*
 * Dispatches SDK notifications by the type or value of their body. Battery capacity goes to
 * batteryCapacityLiveData. SOS timer events and standby-off update sosLiveData. Any shutdown
 * reason marks shutdownLiveData and restarts the connection in a main-thread task. Bodies that
 * match no branch, null included, are only logged.
 */
package com.pelmenix.ebike.module.device.utils

import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StandbyMode
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerNotification
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryCapacity
import com.dranerel.ridesafetysdk.domain.camera.status.models.ShutdownReason
import com.dranerel.ridesafetysdk.domain.connection.models.Notification
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils.restartConnection

internal val subCall: MyCallback<Notification<*>> by lazy {
    MyCallback<Notification<*>>(
        {
            it.printStackTrace()
        },
        //连结通知的回调
        {
            if (isLog) {
                LogUtils.g("摄像头: " + "接收通知：" + it + ',' + it.body?.javaClass?.name)
            }
            // Branches are tested in order and the first match wins. The in check compares the
            // body against every ShutdownReason constant.
            when (val state = it.body) {
                //电量等级回调
                is BatteryCapacity -> {
                    batteryCapacityLiveData.post(state.value)
                }
                //sos闪烁结束
                SosTimerNotification.FINISHED -> {
                    sosLiveData.post(true)
                }
                SosTimerNotification.STOPPED_PATTERN -> {
                    sosLiveData.post(false)
                }
                //进入休眠
                in ShutdownReason.values() -> {
                    shutdownLiveData.post(true)
                    //模拟重新启动
                    taskLaunchMain {
                        restartConnection()
                    }
                }
                // Standby turning off also clears the SOS flag.
                StandbyMode.OFF -> {
                    sosLiveData.post(false)
                }
            }
        }
    )
}
