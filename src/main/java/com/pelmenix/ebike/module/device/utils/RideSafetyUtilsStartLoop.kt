package com.pelmenix.ebike.module.device.utils

import com.welranor.utils.other.LogUtils
import kotlinx.coroutines.delay

//每3s轮询1次RPC状态，检测到异常后重新连接
suspend fun RideSafetyUtils.startLoop() {
    delay(3000)
    // Keep polling every 3 s while the session answers. Leaving the loop means RPC is abnormal.
    while (!isRpcAbnormal()) {
        delay(3000)
    }
    if (isLog) {
        LogUtils.d("摄像头:  检测到RPC异常")
    }
    restartConnection(false)
    if (gatewayConfiguration != null){
        startConnect()
    }else{
        if (connectLiveData.value != 1){
            connectLiveData.post(1)
        }
    }
}
