package com.pelmenix.ebike.module.device.widget

import kotlinx.coroutines.delay

// 等待 delayTime 毫秒后执行 job
internal suspend fun delayedLaunch(delayTime: Long, job: suspend () -> Unit) {
    // A zero or negative delayTime returns at once, so the job runs without suspending.
    delay(delayTime)
    job()
}
