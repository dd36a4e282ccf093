/*
 * Waits delayTime milliseconds, then runs the upload job, with the same steps as
 * ridingManageStopTaskLaunch.
 */
package com.pelmenix.ebike.module.main.utils

import kotlinx.coroutines.delay

/**
 * 延迟后执行上传图片的任务
 */
internal suspend fun ridingManageUploadImgTaskLaunchMain(
    delayTime: Long,
    job: suspend () -> Unit
) {
    delay(delayTime)
    job()
}
