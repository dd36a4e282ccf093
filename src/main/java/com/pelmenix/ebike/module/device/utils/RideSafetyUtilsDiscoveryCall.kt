/*
 * Handles gateway discovery events, and every state is republished on discoveryLiveData. A Found
 * event stores its configuration in gatewayConfiguration and starts a connection unless the
 * connection is already marked successful. On error, discovery is stopped, isDiscovering is
 * cleared and living onResult listeners receive a failure message. restartDiscovery checks
 * isDiscovering before enqueueing this callback again.
 */
package com.pelmenix.ebike.module.device.utils

import androidx.lifecycle.Lifecycle
import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.domain.connection.models.DiscoveryState
import com.dranerel.ridesafetysdk.ktx.awaitUnit
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils.gatewayConfiguration
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils.isDiscovering
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils.startConnect

/**
 * 搜索网关回调
 */
internal val discoveryCall: MyCallback<DiscoveryState> by lazy {
    MyCallback<DiscoveryState>(
        {
            it.printStackTrace()
            taskLaunchMain {
                try {
                    // A failed stop is ignored, so the flag is still cleared and the listeners are
                    // still told.
                    RideSafety.connection().stopDiscovery().awaitUnit()
                } catch (e: Throwable) {
                }
                isDiscovering = false
                onResult.forEach {
                    if (it.key.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        it.value(false, ResUtils.getString(R.string.ui_page_tips_failed))
                    }
                }
            }
        },
        //发现主机服务
        {
            // Stopped does not clear the flag here; only the error path and restartDiscovery reset
            // it.
            if (it !is DiscoveryState.Stopped) isDiscovering = true
            if (isLog) {
                LogUtils.d("摄像头: " + "发现设备回调：$it connectLiveData = ${connectLiveData.value}")
            }

            discoveryLiveData.post(it)
            when (it) {
                is DiscoveryState.Found -> {
                    gatewayConfiguration = it.configuration
                    runCatching {
                        taskLaunchMain {
                            // Connect when there is no result yet (null) or the last attempt
                            // failed (1). A value of 0 means already connected, so nothing is
                            // started.
                            if (connectLiveData.value != null) {
                                if (connectLiveData.value == 1) {
                                    startConnect()
                                }
                            } else {
                                startConnect()
                            }
                        }
                    }
                }

                is DiscoveryState.Lost -> {

                }
            }
        }
    )
}
