/*
 * Starts a ride when invoked as a Boolean callback, ignoring that Boolean argument. It starts
 * keep-alive work (first start only), restore data, power saving, GPS location and the ride timer
 * on the shared RidingManage, then sets its status to START. It replaces any earlier ride job with
 * a background loop that, while the ride lasts, fires one ride task every RidingManage.delayTime()
 * milliseconds. Each task waits for a location and refreshes the keep-alive notification with the
 * ride time.
 */
package com.pelmenix.ebike.module.main.utils

import android.view.WindowManager
import com.welranor.keeplive.KeepLive
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.defaultExceptionHandler
import com.welranor.utils.other.coroutines.defaultScope
import com.welranor.utils.other.coroutines.mainDispatcher
import com.welranor.utils.other.coroutines.threadPoolScope
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.main.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class RidingManageStartCallback(
    private val isReStart: Boolean,
    private val manage: RidingManage,
    private val success: (() -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(isStart: Boolean) {
        if (!isReStart) KeepLive.startWork(AppUtils.getApp(), manage.keepLiveConfig())
        manage.restoreData.start()
        PelmenixUtils.isPowerSaving(true)
        // A null result from isRunning() does not count as stopped, so only a missing or
        // explicitly stopped manager is recreated.
        if (manage.locManage == null || manage.locManage?.isRunning() == false) {
            manage.locManage =
                LocationUtils.newLocManage(
                    isContinuous = true,
                    isNeedAddress = false,
                    isForce = true,
                    priority = LocPriority.GPS,
                    interval = RidingManage.delayTime(),
                    callback = manage.locationCall
                ).startLocation()
        }
        manage.status = RidingStatus.START
        currentActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //开始时间统计
        manage.timer.startCounting()
        // 骑行任务
        manage.job?.cancel()
        val context: CoroutineContext = EmptyCoroutineContext
        manage.job = threadPoolScope().launch(
            if (context[CoroutineExceptionHandler] == null && defaultExceptionHandler() != null)
                context + defaultExceptionHandler()!! else context
        ) {
            delay(0L)
            // prepareRide runs inside the coroutine, so it has not finished when success is
            // invoked below.
            if (!isReStart) {
                // 骑行准备工作
                manage.prepareRide()
            }
            // The loop ends once isRiding turns false, or earlier if the job is cancelled at a
            // delay.
            while (manage.isRiding) {
                manage.restoreData.count++
                val rideTask: suspend () -> Unit = task@{
                    // Checked again because the task runs later in another scope, by which time
                    // the ride may have ended.
                    if (!manage.isRiding) return@task
                    if (LogConfig.isLogEnabled())
                        LogUtils.log("骑行日志： 骑行时间：${manage.rideTimeText}")
                    manage.awaitRideLocation()
                    if (KeepLive.isForeground())
                        withContext(mainDispatcher()) {
                            manage.notificationBuilder?.apply {
                                setContentText("${ResUtils.getString(R.string.ui_showmessage_notifica_keep)}  ${manage.rideTimeText}")
                                manage.notificationManager.notify(
                                    KeepLive.notificationId(),
                                    build()
                                )
                            }
                        }
                }
                var taskContext: CoroutineContext = EmptyCoroutineContext
                if (taskContext[CoroutineExceptionHandler] == null && defaultExceptionHandler() != null) {
                    taskContext = taskContext + defaultExceptionHandler()!!
                }
                val handleContext = taskContext
                // The async result is never awaited, so the loop does not wait for the task; a
                // slow awaitRideLocation can overlap the next tick.
                defaultScope().async(taskContext) {
                    delay(0L)
                    val result = runCatching { rideTask() }
                    val error = result.exceptionOrNull()
                    // 异常交给上下文中的异常处理器
                    if (error != null && handleContext is CoroutineExceptionHandler) {
                        handleContext.handleException(this.coroutineContext, error)
                    }
                    result.getOrNull()
                }
                // The interval is measured between task launches, not task completions.
                delay(RidingManage.delayTime())
            }
        }
        // Invoked as soon as the job is launched, before the loop's first tick.
        success?.invoke()
        return
    }
}
