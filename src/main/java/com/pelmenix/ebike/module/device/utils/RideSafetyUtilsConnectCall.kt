/*
 * Reacts to changes in connection state. On Connected it pairs with the stored gateway
 * configuration, saves the returned device id, publishes success and tells every live onResult
 * listener. Any other state publishes failure and releases the connection. Results travel through
 * connectLiveData (0 success, 1 failure) and the onResult callbacks, and a successful pair also
 * cancels and clears connectJob.
 */
package com.pelmenix.ebike.module.device.utils

import androidx.lifecycle.Lifecycle
import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.domain.connection.models.ConnectionState
import com.dranerel.ridesafetysdk.ktx.await
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.device.R
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils.connectJob
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils.gatewayConfiguration
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils.releaseConnection
import com.pelmenix.ebike.module.device.utils.RideSafetyUtils.resetConnectState

/**
 * 连接回调
 */
internal val connectCall: MyCallback<ConnectionState> by lazy {
    // The first lambda handles a raised error. It only publishes failure and never calls the
    // onResult listeners.
    MyCallback<ConnectionState>(
        {
            it.printStackTrace()
            connectLiveData.post(1)
        },
        //连结状态
        {
            if (isLog) {
                LogUtils.d("摄像头: " + " 连接回调：" + it)
            }

            when (it) {
                ConnectionState.Connected -> {
                    // Without a configuration stored by discovery, Connected does nothing: no
                    // pairing and no post.
                    if (gatewayConfiguration != null) {
                        taskLaunchMain {

                            val deviceId = RideSafety.connection().pair(gatewayConfiguration!!).await()

                            //重置连接状态
                            resetConnectState()
                            //保存设备id
                            StoreUtils.putString(SpKey.cameraIdKey(), deviceId, "default")
                            if (isLog) {
                                LogUtils.d("摄像头: " + "配对成功后继续使用其他SDK方法 "+deviceId)
                            }
                            //发送连接成功
                            connectLiveData.post(0)
                            // The pending connect attempt is no longer needed once pairing has
                            // returned an id, so it is stopped and forgotten.
                            val job = connectJob
                            job?.cancel()
                            connectJob = null
                            onResult.forEach {
                                // Owners already destroyed are skipped here rather than removed
                                // from the map.
                                if (it.key.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                    it.value(true, deviceId)
                                }
                            }
                        }
                    }
                }

                else -> {

                    connectLiveData.post(1)
                    releaseConnection()
                    // Unlike the success path, this notifies every registered listener whatever
                    // its lifecycle state.
                    onResult.forEach {
                        it.value(false, ResUtils.getString(R.string.ui_page_tips_failed))
                    }
                }
            }
        }
    )
}
