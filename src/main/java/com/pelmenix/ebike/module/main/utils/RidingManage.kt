/*
 * Runs one bike ride session as a singleton: it moves between START, PAUSE and STOP, filters GPS
 * fixes into a track, and computes ride statistics into restoreData on a coroutine ticker. start()
 * runs the location provider, the foreground service, the wake lock and the ticker loop. The
 * location provider feeds addGpsLocation, and the loop calls ridingReport about once a second;
 * that call updates restoreData, queues report data and uploads batches through postReportData.
 * stop() tears all of this down, calls the ride-end API with the values captured before resetData,
 * and returns to STOP. Each status change sends the bike query messages over BLE and posts the
 * status and pause LiveData.
 */
package com.pelmenix.ebike.module.main.utils

import android.location.Location
import android.view.WindowManager
import androidx.annotation.MainThread
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.keeplive.KeepLive
import com.welranor.keeplive.config.ForegroundNotification
import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.AppUtils
import com.welranor.utils.assist.WakeLock
import com.welranor.utils.assist.ignoreBatteryOptimization
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.dateFormatSeconds
import com.welranor.utils.other.coroutines.taskAsync
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.currentActivity
import com.welranor.utils.ui.topComponentActivity
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.message.base.BikeMessage
import com.pelmenix.ebike.common.utils.extend.negativeButton
import com.pelmenix.ebike.common.utils.extend.positiveButton
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.localtion.ILocManage
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.RidingMyLocation
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportData
import com.pelmenix.ebike.module.main.mode.javabean.RidingReportLogData
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData
import java.util.Calendar
import java.util.Collections
import java.util.LinkedList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 描述：
 * 骑行管理
 */
class RidingManage private constructor() {
    companion object {
        /**
         * Lazy creation means the init block, which registers forever-observers on BLE connection
         * status and bike switching, runs on first access to instance.
         */
        val instance: RidingManage by lazy { RidingManage() }

        // 骑行上报步长
        val reportStep = 2
        //定位的间隔事件
        val reportInterval = 1000L
    }

    /**
     * Acquired inside start's granted block and released in stop.
     */
    val wakeLock: WakeLock by lazy { WakeLock() }

    /**
     * 恢复数据
     */
    val restoreLiveData = XLiveData<RidingRestoreData>()

    /**
     * 用来恢复骑行的数据
     * 每 [reportStep] 步更新一次
     */
    val restoreSaveLiveData = XLiveData<RidingRestoreData>()

    /**
     * GPS轨迹全量数据
     */
    val gpsPointsLiveData = XLiveData<List<MyLatLng>>()

    /**
     * 骑行状态
     */
    val statusLiveData = XLiveData<RidingStatus>()

    /**
     * 是否是测试模式
     */
    val isTestLiveData = XLiveData<Boolean>()

    /**
     * 是否暂停骑行，随状态更新
     */
    val pauseLiveData = XLiveData<Boolean>()

    /**
     * 上报的数据，上报后更新
     */
    private val pendingReportList: MutableList<RidingReportData> = ArrayList()

    /**
     * 等待上报的日志
     */
    private val pendingLogList: MutableList<RidingReportLogData> = ArrayList()

    /**
     * 等待上报的最大List数量,超过这个会截取后面的
     */
    private val maxListSize = 60 * 30

    /**
     * 有效的gps定位点
     */
    private val reportGpsList: MutableList<RidingMyLocation> =
        Collections.synchronizedList(LinkedList<RidingMyLocation>())

    /**
     * 恢复骑行的数据，骑行每一步更新都会更新这个数据
     */
    var restoreData = RidingRestoreData()
        /**
         * restoreData is replaced as a whole object by resetData and restoreRidingData, so a
         * reference kept from an earlier read can point at a discarded object.
         */
        private set

    /**
     * 上一次的骑行上报数据，设置防抖动处理以及统计骑行数据
     */
    private var lastReportData: RidingReportData? = null

    /**
     * 骑行状态，默认是停止，改变时发送查询消息并通知
     */
    private var status = RidingStatus.STOP
        set(value) {
            val isChange = field != value
            // The field is assigned before sendPendingMessages runs, so isStarted inside it
            // already sees the new status; for example, STOP to START schedules delayed requests
            // instead of enqueuing them.
            field = value
            if (isChange) {
                sendPendingMessages()
                statusLiveData.post(value)
                pauseLiveData.post(value == RidingStatus.PAUSE)
            }
        }

    /**
     * 待上报的资源ID，有值时立即上报
     */
    private var resourceId: String? = null

    /**
     * 有等待上报的数据，下一次骑行上报时立即上传
     */
    @Volatile
    private var isReportPending = false

    /**
     * 是否是测试模式，改变时通知
     */
    private var isTestMode = false
        set(value) {
            // Observers are notified only on an actual change, so setting the same mode twice
            // posts nothing.
            val isChange = field != value
            field = value
            if (isChange) {
                isTestLiveData.post(value)
            }
        }

    /**
     * 是否初始化成功
     */
    var isEnabled = false

    /**
     * 当前轮询的协程
     */
    private var job: Job? = null

    /**
     * 是否显示了恢复骑行的弹窗
     */
    private var isRestoreShown = false

    /**
     * 定位提供者
     */
    private var locManage: ILocManage? = null

    /**
     * 是否是导航模式
     */
    var isNavMode = false
        /**
         * Written only by start, from its isNavStart argument.
         */
        private set

    /**
     * 轮询的查询的任务
     */
    private val bikeMessages: List<Pair<Long, BikeMessage>> =
        listOf(
            2000L to BleApi.ODO.copy(), 1000L * 8 to BleApi.POWER_DC_CURRENT.copy(),
            1000L * 8 to BleApi.POWER_DC_VOLTAGE.copy()
        )

    /**
     * The status is an enum with three values, so exactly one of isStarted, isPaused and isStopped
     * is true at any time.
     */
    val isStarted: Boolean
        //region 状态属性
        get() = status == RidingStatus.START
    val isPaused: Boolean
        get() = status == RidingStatus.PAUSE
    val isStopped: Boolean
        get() = status == RidingStatus.STOP

    /**
     * 骑行时长
     */
    val time: Int
        get() = restoreData.time

    /**
     * 格式化后的骑行时间
     */
    val formattedTime: String
        get() = time.dateFormatSeconds()

    /**
     * 里程 公里数
     */
    val odoSize: Float
        get() = restoreData.odoSize

    /**
     * Like time, odoSize and avgSpeed, this reads the current restoreData, so it drops to the
     * fresh defaults after resetData.
     */
    val maxSpeed: Float
        get() = restoreData.maxSpeed

    /**
     * 平均速度 KM/s
     */

    val avgSpeed: Float
        get() = restoreData.avgSpeed

    /**
     * 有效的gps定位点（恢复骑行时接上保存的轨迹）
     */
    internal val ridingGpsList: MutableList<RidingMyLocation>
        get() = reportGpsList

    /**
     * 接上保存的骑行数据
     */
    fun restoreRidingData(data: RidingRestoreData) {
        // Replaces the stats object only; status, the pending lists and the GPS track are left as
        // they are.
        restoreData = data
    }

    /**
     * 骑行中（开始或暂停），车辆界面显示本次里程
     */
    val isLocked: Boolean
        get() = !isStopped

    /**
     * 本次骑行的里程
     */
    val progress: Float
        get() = odoSize

    /**
     * 骑行中地图跟随骑行者（导航页静止后切换到3D跟随）
     */
    val locationFixToRider: Boolean
        get() = isStarted

    /**
     * 没有骑行（首页显示底部导航、可以滑动切换）
     */
    fun isInitMqtt(): Boolean = isStopped

    /**
     * 骑行已结束
     */
    val isComplete: Boolean
        get() = isStopped

    /**
     * 骑行中不能切换车辆
     */
    fun canSwitchBike(): Boolean = isStopped

    /**
     * 开始骑行，[isTest] 为测试骑行（不需要连接车辆）
     */
    fun startRide(isTest: Boolean) = start(isTest = isTest)

    /**
     * 检查骑行是否有效
     */
    fun isRideValid(): Boolean {
        // A ride counts only while not stopped and when restoreData.time is at least 60 or odoSize
        // is at least 0.1; for example, time 45 with odoSize 0.05 is invalid, so a bike switch
        // stops it with isCancelSave true.
        return !isStopped &&
                (restoreData.time >= 60 || odoSize >= 0.1)
    }

    /**
     * 更新骑行位置信息
     */
    fun addGpsLocation(location: Location) {
        if (LogConfig.isRidingLog) LogUtils.d("骑行日志： 骑行定位点：$location")
        val info = RidingMyLocation.create(location)

        // 防止重复更新
        val lastInfo = reportGpsList.lastOrNull()
        // Deduplicates only against the last accepted point, comparing myLatlng() values, so a
        // repeat of an older position is still added.
        if (lastInfo?.myLatlng() == info.myLatlng()) {
            return
        }
        // 当前计算点位的速度
        val speed = info.getSpeedKm()
        LogUtils.d("定位 当前计算点位的速度 speed = ${speed}  ")
        //精度或速度不合格就不做任何动作
        if (info.accuracy > 20 || speed < 1 || speed > 200) {
            return
        }
        //GPS有效点
        reportGpsList.add(info)
        // Every accepted point re-maps the whole track in gpsPoints and posts the full list.
        taskAsync {
            gpsPointsLiveData.post(gpsPoints())
        }
    }

    /**
     * 初始化
     */
    init {
        //蓝牙连接状态
        BleLiveData.bike.connectStatus.observeForever { bleDeviceConnectStatus ->
            if (!isTestMode && BleManager.instance.isConnected()) {
                // Runs on each connection-status emission while connected outside test mode;
                // restoreRide itself skips when a dialog is showing or a ride is active.
                restoreRide()
            }
        }
        //车辆切换
        EventBus.get("BIKE_SELECT_CHANG")
            .observeForever {
                // Switching bikes ends the current ride, and a ride that fails isRideValid is
                // ended with saving cancelled.
                stop(!isRideValid())
            }
    }

    /**
     * 重置数据
     */
    private fun resetData() {
        // Clears only data; status, job, the location provider and the service are untouched.
        pendingReportList.clear()
        pendingLogList.clear()
        reportGpsList.clear()
        restoreData = RidingRestoreData()
        lastReportData = null
    }

    /**
     * 发送查询消息
     */
    private fun sendPendingMessages() {
        // While started, each query is scheduled with its paired delay (2000 ms for ODO, 8000 ms
        // for current and voltage); in any other status, every query is enqueued right away.
        if (isStarted) {
            bikeMessages.forEach {
                BleHandle.get().sendRequestDelayed(it.second.toRequest(), it.first)
            }
        } else {
            bikeMessages.forEach {
                BleHandle.get().enqueueMessage(it.second)
            }
        }
    }

    /**
     * 恢复骑行数据的任务
     */
    private fun restoreRide() {
        if (LogConfig.isRidingLog) LogUtils.d("骑行日志： 恢复骑行调试1：")
        // The flag is set before the dialog shows and cleared on dismiss, so repeated connection
        // events open at most one dialog at a time.
        if (isRestoreShown) {
            return
        }
        // Restore is offered only when no ride is in progress.
        if (!isStopped) return
        taskLaunchMain {
            // 读取恢复的骑行数据
            val storeString = StoreUtils.getString(SpKey.ridingIdKey(), "", "default")
            val restoreData = if (storeString.isEmpty()) {
                null
            } else {
                RidingRestoreData.get(storeString)
            }

            if (LogConfig.isRidingLog) LogUtils.d("骑行日志： 恢复骑行调试2：")
            if (restoreData != null) {
                if (LogConfig.isRidingLog) LogUtils.d(
                    "骑行日志： 恢复调试3：restoreData = $restoreData"
                )
                // 判断是否可以恢复，可以就弹框询问
                if (restoreData.isCanRestore()) {
                    if (LogConfig.isRidingLog) LogUtils.d("骑行日志： 满足恢复条件")
                    isRestoreShown = true
                    // The dialog cannot be cancelled, so the user must pick one of the two
                    // buttons.
                    MaterialDialog(currentActivity()!!).apply {
                        cancelable(false)
                        title(R.string.ui_showmessage_tips)
                        message(R.string.ui_showmessage_riding_continue)
                        setOnDismissListener {
                            isRestoreShown = false
                        }
                        // Declining deletes the saved restore data.
                        negativeButton {
                            taskLaunch {
                                RidingRestoreData.clean()
                            }
                        }
                        positiveButton {
                            isNeedRestoreRestore(restoreData)
                            // isCleanData false skips resetData and apiRidingStart, so the ride
                            // continues with the data it already had.
                            start(isCleanData = false)
                        }
                    }.show()
                } else {
                    //直接清除，因为最上面已经做了获取没有数据的判断
                    RidingRestoreData.clean()
                }
            }
        }
    }

    /**
     * 骑行开始接口
     */
    private suspend fun apiRidingStart() {
        // Only an explicit false from isBound stops the call; a null user service still goes on to
        // the request.
        if (RouterManage.userService()?.isBound == false) {
            SuperToast.get(ResUtils.getString(R.string.ui_page_riding_activity_tracking))
                .duration(5000)
                .show()
            return
        }
        // A ride that already has an id, such as a restored one, does not request a new one.
        if (restoreData.ridingId.isNotEmpty()) return
        runCatching {
            val response = ApiMain.api.ridingStart(HttpUiHandle.create(topComponentActivity))
            val ridingId = response.getStringValue("data", "ridingId")
            // The id is stored only when the request succeeds and returns a non-empty id; any
            // thrown error is swallowed by runCatching.
            if (response.isSucceed && ridingId.isNotEmpty()) {
                restoreData.ridingId = ridingId
                // 骑行ID 保存
                StoreUtils.putString(SpKey.ridingIdKey(), restoreData.ridingId, "default")
                // 有等待上报的数据，立即上报
                if (pendingReportList.isNotEmpty()) {
                    // Reports queued before the ID arrived are sent on the next report tick.
                    isReportPending = true
                }
            }
        }
    }

    /**
     * 骑行结束接口
     */
    private fun apiRidingEnd(
        isCancelSave: Boolean,
        rid: String,
        cadences: Float = restoreData.cadence,
        time: Int = this.time,
        call: ((Boolean) -> Unit)? = null
    ) {
        // Proceeds when the user service is missing or bound and a ride id exists; otherwise the
        // callback gets false at once.
        if (RouterManage.userService()?.isBound != false && rid.isNotEmpty()) {
            // odo is captured now, and time and cadences arrive as arguments, because stop calls
            // resetData right after this returns and the coroutine would otherwise read the fresh
            // object.
            val odo = odoSize
            taskLaunch(error = {
                call?.invoke(false)
            }) {
                val response = ApiMain.api.ridingEnd(
                    rid, time, isCancelSave, cadences, odo,
                    HttpUiHandle.create()
                )
                call?.invoke(response.isSucceed)
            }
            return
        }
        call?.invoke(false)
    }

    /**
     * 骑行上报 1
     */
    private suspend fun postReportData(gpsLocation: RidingMyLocation?) {
        // When unbound, nothing is logged or sent, and the queued reports stay for later.
        if (RouterManage.userService()?.isBound == false) return

        // 添加gps信息 到骑行日志中
        pendingLogList.add(
            RidingReportLogData(
                gpsLocation = gpsLocation,
                info = locManage?.currentInfo()
            )
        )

        // 防止骑行数，一直腾空，直接超出最大值裁剪
        if (pendingReportList.size > maxListSize) {
            // Keeps only the newest maxListSize (1800) entries; for example, 1805 queued reports
            // lose the oldest 5.
            val temp = pendingReportList.subList(
                pendingReportList.size - maxListSize,
                pendingReportList.size
            ).toList()
            pendingReportList.clear()
            pendingReportList.addAll(temp)
        }
        if (pendingLogList.size > maxListSize) {
            val temp =
                pendingLogList.subList(pendingLogList.size - maxListSize, pendingLogList.size)
                    .toList()
            pendingLogList.clear()
            pendingLogList.addAll(temp)
        }

        // Both lists are copied and emptied before the request, so entries added while it is in
        // flight are not sent twice.
        val reportList = pendingReportList.toList()
        pendingReportList.clear()
        val reportLogList = pendingLogList.toList()
        pendingLogList.clear()
        try {
            // The start time is sent as epoch milliseconds in a string, or "0" when no start time
            // is set.
            val response = ApiMain.api.ridingDataReport(
                restoreData.ridingId, (restoreData.startTime?.time?.time ?: 0L).toString(),
                reportList, reportLogList,
                HttpUiHandle.create()
            )
            if (response.isSucceed) {
                //防止骑行已经结束， ridingId 无效 所以，进行非空判断
                restoreData.ridingId = response.getStringValueDef(
                    restoreData.ridingId,
                    "data",
                    "ridingId"
                )
                // 骑行ID 保存
                StoreUtils.putString(SpKey.ridingIdKey(), restoreData.ridingId, "default")
            } else {
                // 上传失败把重新接着
                pendingReportList.addAll(0, reportList)
                // On failure, the batch goes back to the front, ahead of newer entries, so the
                // order stays chronological.
                pendingLogList.addAll(0, reportLogList)
            }
        } catch (e: Throwable) {
            // 上传失败把重新接着
            pendingReportList.addAll(0, reportList)
            // A thrown error requeues the batch the same way as a failed response.
            pendingLogList.addAll(0, reportLogList)
        }
    }

    /**
     * 骑行 上报 即骑行状态并上报
     */
    private suspend fun ridingReport() {
        // The newest accepted GPS point, or null when the track is empty.
        val gpsLocation = reportGpsList.lastOrNull()
        val reportData = RidingReportData()
        if (!isTestMode) {
            reportData.loadData(gpsLocation)
        } else {
            // Test mode builds the data from the previous report instead of live bike data.
            reportData.loadTestData(gpsLocation, lastReportData)
        }
        var isUpload = false
        if (resourceId?.isNotBlank() == true) {
            // The uploaded image id is attached to one report only and then cleared, and it forces
            // an upload on this tick.
            reportData.resourceId = resourceId!!
            resourceId = null
            //有资源文件，直接上传数据
            isUpload = true
        }
        if (isReportPending) {
            // Cleared before use, so one pending flag forces exactly one upload.
            isReportPending = false
            isUpload = true
        }

        // 总骑行恢复数据
        // 骑行时长，由于 step = 2， 所以就不能为单数 ，只能为 双数保存图表需要的数据
        if (restoreData.time % reportStep == 0) {
            // Chart data and the restore post happen only when restoreData.time is even.
            restoreData.saveChartData(reportData)
            // 用来恢复骑行的点位更新
            restoreSaveLiveData.post(restoreData)
        }
        restoreData.calculate(reportData)
        restoreData.endTime = Calendar.getInstance()
        // 添加其他信息，不参与骑行计算
        restoreData.addOtherData(gpsLocation)
        // 5秒上传一次上报数据,用来上报骑行数据
        if (restoreData.time % 5 == 0 || isUpload) {
            pendingReportList.add(reportData)
        }
        // 最新的骑行数据
        restoreLiveData.post(restoreData)
        //每10秒就保存一次 restoreData
        if (restoreData.time % 10 == 0) {
            // Persists the restore data when time is a multiple of 10, off the ticker coroutine.
            taskAsync {
                restoreData.save()
            }
        }
        // 每10秒上报一次数据,或者有资源文件，直接上传
        if (restoreData.time % 10 == 0 || isUpload) {
            // For example, at time 20 this tick queues the data, saves it and uploads; the ticker
            // waits here until the upload finishes.
            postReportData(gpsLocation)
        }
        // Kept so the next test-mode tick can build its data from this one.
        lastReportData = reportData
    }

    /**
     * 骑行的轨迹全量数据 ，去重的 因为上面前置判断过了
     */
    suspend fun gpsPoints(): List<MyLatLng> = withContextIO {
        // Maps the whole track on the IO dispatcher; points are already filtered and deduplicated
        // on insert.
        reportGpsList.map { it.myLatlng() }
    }

    /**
     * 暂停骑行
     */
    fun pause() {
        // Only a started ride can pause; the ticker stops, but the location provider keeps running
        // and its callbacks still add points because the status is not STOP.
        if (isStarted) {
            job?.cancel()
            job = null
            status = RidingStatus.PAUSE
        }
    }

    /**
     * 开始骑行，骑行种直接处于自动定位效果
     */
    fun start(
        isTest: Boolean = false,
        isCleanData: Boolean = true,
        isNavStart: Boolean = false,
        success: (() -> Unit)? = null
    ) {
        // Test mode is recorded before the connection check, even if the start is then refused.
        isTestMode = isTest
        //判断蓝牙是否连接，或者在骑行时，或者是测试骑行的时候，它们不能使用蓝牙判断是否连接
        if (!isEnabled &&
            !isTestMode &&
            !isPaused &&
            !BleManager.instance.isConnected()
        ) SuperToast.showError(ResUtils.getString(R.string.ui_showmessage_ble_connect))
        else {
            //是否已开始骑行
            if (isStarted) {
                // An already running ride only invokes the success callback.
                success?.invoke()
                return
            } else {
                // The BLE check is skipped when enabled, in test mode or when resuming from pause.
                this.isNavMode = isNavStart
                // 是否暂停恢复
                val isResume = status == RidingStatus.PAUSE
                //是否清楚数据
                if (!isResume && isCleanData) {
                    //重置数据
                    resetData()
                    // Requests a ride id in the background; reports queued before it arrives are
                    // flagged for upload inside apiRidingStart.
                    taskLaunch {
                        apiRidingStart()
                    }
                }
                //开始定位
                topComponentActivity?.ignoreBatteryOptimization(grantedBlock = {
                    if (!isTestMode) locManage = LocManagerProvider.get(
                        location = {
                            if (!isStopped) {
                                // Fixes are ignored once the ride is stopped.
                                addGpsLocation(it)
                            }
                        },
                        gnss = {
                            if (!isStopped) {
                                // GNSS status is forwarded to locationCall only while not stopped.
                                locationCall.onStatusChanged(it)
                            }
                        },
                        intervalMillis = reportInterval
                    ).start()
                    //开启骑行前台服务
                    if (isResume)
                        KeepLive.restartWork(AppUtils.getApp())
                    else
                        KeepLive.startWork(AppUtils.getApp(), foregroundNotification)
                    currentActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    wakeLock.acquire()
                    success?.invoke()

                    job?.cancel()
                    job = taskLaunch {
                        // The loop checks every 100 ms and reports when more than 800 ms have
                        // passed, so ticks come about every 900 ms.
                        var lastTime = System.currentTimeMillis()
                        while (true) {
                            // The loop itself never exits; it ends only when job is cancelled by
                            // pause, stop or another start.
                            if (!isStopped) {
                                //相隔的时间太短，默认不更新
                                if (System.currentTimeMillis() - lastTime > 800) {
                                    lastTime = System.currentTimeMillis()
                                    ridingReport()
                                }
                            }
                            delay(100)
                        }
                    }
                    status = RidingStatus.START
                })
            }
        }
    }

    /**
     * 停止骑行，需要上报 骑行统计数据
     */
    @MainThread
    fun stop(isCancelSave: Boolean, call: ((Boolean) -> Unit)? = null) {
        // Stopping twice just answers false.
        if (isStopped) {
            call?.invoke(false)
            return
        }
        // Cancels the ticker first so no report runs during teardown.
        job?.cancel()
        job = null
        KeepLive.stopWork(AppUtils.getApp())
        locManage?.stop()
        locManage = null
        currentActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        wakeLock.release()
        //清除恢复骑行的数据
        taskLaunch {
            RidingRestoreData.clean()
        }

        // 上报关闭成功，骑行接口
        apiRidingEnd(
            isCancelSave,
            rid = restoreData.ridingId,
            cadences = restoreData.cadence,
            time = restoreData.time,
            call = call
        )
        // Resets only after apiRidingEnd has taken the id, time, cadence and odo, then posts the
        // empty state to observers.
        resetData()
        restoreLiveData.post(restoreData)
        restoreSaveLiveData.post(restoreData)
        gpsPointsLiveData.post(emptyList())

        // Set last; the change to STOP enqueues the BLE query messages.
        status = RidingStatus.STOP
    }

    /**
     * 创建前台服务的提示
     */
    val foregroundNotification: ForegroundNotification by lazy {
        // Built on first use; start passes it to startWork for a fresh ride.
        KeepLive.getDefaultForegroundNotification(
            title = AppUtils.getAppName(),
            description = "骑行过程中显示",
            icon = R.drawable.ic_ebike_logo
        )
    }

    /**
     * 创建前台服务更新提示的 管理器
     */
    val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(AppUtils.getApp())
    }

    /**
     * 创建前台服务更新提示的 Builder
     */
    val notificationBuilder: NotificationCompat.Builder? by lazy {
        // Accessing the builder also registers foregroundNotification with KeepLive as a side
        // effect.
        KeepLive.setForegroundNotification(foregroundNotification)
        KeepLive.createNotificationBuilder(AppUtils.getApp())
    }

    /**
     * 开放定位提示监听
     */
    private val locationCall = LocationCall(this)

    /**
     * 上传骑行图片，成功后下次骑行上报会带上资源ID
     */
    fun uploadImg(compressPath: String): Job = taskLaunchMain {
        // On success, the id is kept in resourceId and sent with the next ridingReport, which
        // forces an upload.
        val response = ApiMain.api.uploadImg(compressPath, HttpUiHandle.create(topComponentActivity))
        if (response.isSucceed) {
            resourceId = response.getStringValue("data")
        }
    }

}

/**
 * 骑行状态
 */
enum class RidingStatus {
    /**
     * 开始骑行
     */
    START,

    /**
     * 暂停骑行
     */
    PAUSE,

    /**
     * 还没开始或者已结束
     */
    STOP,
}
