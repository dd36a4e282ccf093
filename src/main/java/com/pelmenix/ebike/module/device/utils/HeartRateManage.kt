/*
 * Keeps a heart-rate monitor connected and uses its readings to steer the e-bike's assist ratio.
 * The companion holds the persisted mode settings and the reconnect loop: repatConnect launches a
 * connect job, and if that fails scan() watches for the saved address and calls repatConnect again
 * once it is seen. The singleton's init observes HRM connection status, page-resume events and
 * heart-rate messages. A connection starts a 5-second sampling loop into heartRates, and a
 * disconnect schedules a retry and a delayed clear. Each reading is forwarded to the bike and
 * averaged every 15 samples to move assistRatio toward the target heart rate.
 */
package com.pelmenix.ebike.module.device.utils

import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.taskAsync
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgSet
import com.pelmenix.ebike.ble.bluetooth.message.base.BleHrmRateMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.ble.bluetooth.liveData
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The private constructor and lazy instance mean the init observers are registered once per
 * process, on the first call to get().
 */
class HeartRateManage private constructor() {
    companion object {
        private val instance: HeartRateManage by lazy { HeartRateManage() }


        /**
         * The first call runs init, which registers forever-observers and schedules the first
         * reconnect attempt.
         */
        fun get(): HeartRateManage = instance

        /**
         * 心率设备地址
         */
        val hrmMacInfo: String
            get() = StoreUtils.getString(
                SpKey.hrmMacInfoKey(),
                "",
                "default"
            )

        /**
         * 简易模式开关
         */
        var hrmEasyModeSwitch: Boolean
            get() = StoreUtils.getBoolean(
                SpKey.hrmEasyModeSwitchKey(),
                false,
                "default"
            )
            set(value) {
                // All settings share the "default" store name, and targetHeartRate reads them on
                // every average, so a change applies at the next batch of 15 samples.
                StoreUtils.putBoolean(
                    SpKey.hrmEasyModeSwitchKey(),
                    value,
                    "default"
                )
            }

        /**
         * 简易模式目标心率
         */
        var hrmEasyModeValue: Int
            get() = StoreUtils.getInt(
                SpKey.hrmEasyModeValueKey(),
                90,
                "default"
            )
            set(value) {
                StoreUtils.putInt(
                    SpKey.hrmEasyModeValueKey(),
                    value,
                    "default"
                )
            }

        /**
         * 工作模式开关
         */
        var hrmWorkModeSwitch: Boolean
            get() = StoreUtils.getBoolean(
                SpKey.hrmWorkModeSwitchKey(),
                false,
                "default"
            )
            set(value) {
                StoreUtils.putBoolean(
                    SpKey.hrmWorkModeSwitchKey(),
                    value,
                    "default"
                )
            }

        /**
         * 工作模式目标心率
         */
        var hrmWorkModeValue: Int
            get() = StoreUtils.getInt(
                SpKey.hrmWorkModeValueKey(),
                120,
                "default"
            )
            set(value) {
                StoreUtils.putInt(
                    SpKey.hrmWorkModeValueKey(),
                    value,
                    "default"
                )
            }

        /**
         * Non-null while a scan may be running; repatConnect returns early while it reports
         * isScanning, so a scan and a connect never run at the same time.
         */
        private var bleScanner: BleScanner? = null
        /**
         * The in-flight connect coroutine; repatConnect will not start a second one while this is
         * active.
         */
        var reconnectJob: Job? = null

        /**
         * 扫描心率设备，扫描到后重新连接
         */
        private fun scan() {
            // An empty saved address means there is no device to look for, and an already
            // connected HRM needs no scan.
            if (hrmMacInfo.length > 0 && !BleManager.instance
                    .isHeartRateConnected()
            ) {
                BleUtils.requestPermission { hasPermission: Boolean ->
                    if (!hasPermission) {
                        if (BleManager.isLogEnabled()) {
                            LogUtils.d(
                                "蓝牙连接->重连服务:心率 复位失败，蓝牙权限丢失"
                            )
                        }
                    } else {
                        if (BleUtils.isBleEnabled()) {
                            // The old scanner is stopped before it is replaced, so two scans never
                            // run together.
                            bleScanner?.stopScan()
                            if (BleManager.isLogEnabled()) {
                                LogUtils.d(
                                    "蓝牙连接->重连服务:心率 开始复位--扫描" + hrmMacInfo
                                )
                            }
                            bleScanner = BleScanner(
                                address = hrmMacInfo,
                                isLowPower = true,
                                success = { scanResults ->
                                    val bleDevice = scanResults.find { it.device.address == hrmMacInfo }
                                    if (bleDevice != null) {
                                        // The scanner and job are released first; otherwise
                                        // repatConnect's isScanning and active-job guards would
                                        // return before connecting.
                                        releaseReconnectJob()
                                        repatConnect()
                                    }
                                })
                            // Permission was already checked by requestPermission above, so the
                            // scanner does not ask again.
                            bleScanner?.startScan(isRequestPermission = false)
                        } else {
                            if (BleManager.isLogEnabled()) {
                                LogUtils.d(
                                    "蓝牙连接->重连服务:心率 复位失败，蓝牙未开启2"
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * 重新连接服务
         */
        fun repatConnect() {
            // The guards run in this order: no address or already connected clears all reconnect
            // state, while an active job or scan means a retry is already under way.
            if (hrmMacInfo.length <= 0) {
                releaseReconnectJob()
                return
            }
            if (BleManager.instance.isHeartRateConnected()) {
                releaseReconnectJob()
                return
            }
            if (reconnectJob?.isActive == true) {
                return
            }
            if (bleScanner?.isScanning == true) {
                return
            }
            if (BleManager.isLogEnabled()) {
                LogUtils.d(
                    "蓝牙连接->重连服务:心率 开始复位连接,currentAddress = $hrmMacInfo"
                )
            }
            // The loop is connect, then on failure scan, then on a sighting release and
            // repatConnect again; it ends only on success or when the address is cleared.
            reconnectJob = taskLaunch {
                val device = BleDevice(
                    addr = hrmMacInfo, type = BleDeviceType.HRM
                )
                val pair = BleManager.instance.connect(device)
                val accessBleGatt = pair?.first
                // Success needs both a non-null GATT from the returned pair and an active
                // connection on it.
                val success = accessBleGatt != null && accessBleGatt.isConnected()
                if (success) {
                    if (BleManager.isLogEnabled()) {
                        LogUtils.d(
                            "蓝牙连接->重连服务:心率 复位连接成功,currentAddress = ${device.address2}， callAddress = ${accessBleGatt?.address}"
                        )
                    }
                } else {
                    if (BleManager.isLogEnabled()) {
                        LogUtils.d(
                            "蓝牙连接->重连服务:心率 复位连接失败,currentAddress = ${device.address2}， callAddress = ${accessBleGatt?.address}"
                        )
                    }
                    scan()
                }
            }
        }

        /**
         * Called when there is no address, when already connected, or when the scan sees the
         * device.
         */
        fun releaseReconnectJob() {
            bleScanner?.stopScan()
            bleScanner = null
            reconnectJob?.cancel()
            reconnectJob = null
        }
    }


    private var countJob: Job? = null

    /**
     * Easy mode wins when both switches are on; with neither on the result is null and
     * recordHeartRate changes nothing.
     */
    private val targetHeartRate: Int?
        get() = if (hrmEasyModeSwitch) {
            hrmEasyModeValue
        } else if (hrmWorkModeSwitch) {
            hrmWorkModeValue
        } else {
            null
        }

    /**
     * Holds at most 15 readings before they are averaged and cleared.
     */
    private val heartRateSamples = mutableListOf<Int>()

    var heartRate = 0
        private set
    /**
     * Starts at 50 and is kept between 1 and 100 by recordHeartRate; it persists in memory across
     * averages but not across process restarts.
     */
    private var assistRatio = 50

    private var hrmDisconnectJob: Job? = null

    val assistLevels = listOf(AssisLevel.ECO, AssisLevel.ECO_PLUS, AssisLevel.TOUR, AssisLevel.TOUR_PLUS, AssisLevel.BOOST)


    /**
     * Set by stop() and reset on the next connection; while true, a disconnect does not schedule
     * the delayed clear.
     */
    private var isStop = false

    /**
     * One entry per 5 s tick; the same list is mutated and reassigned so that observers are
     * notified.
     */
    val heartRates: XLiveData<MutableList<Float>> by lazy {
        XLiveData<MutableList<Float>>().apply {
            value = mutableListOf()
        }
    }

    init {
        BleLiveData.hrm.connectStatus.observeForever {
            if (it.isConnected()) {
                isStop = false
                hrmDisconnectJob?.cancel()
                hrmDisconnectJob = null
                countStart()
            } else {
                hrmDisconnectJob?.cancel()
                // If the HRM stays disconnected for 120000 ms, the history is wiped and sampling
                // stops; a reconnection within that window cancels this job.
                if (!isStop) hrmDisconnectJob = taskLaunchMain(delayTime = 120000L) {
                    clearCount()
                }
                // A retry 2 s after each disconnect; repatConnect ignores it if a reconnect is
                // already in progress.
                taskLaunchMain(delayTime = 2000L) {
                    repatConnect()
                }
            }
        }

        // Each page resume triggers another reconnect attempt.
        val eventOnResume = EventBus.get<Any>("EBIKE_PAGET_ONRESUME")
        eventOnResume.observeForeverX(Observer<Any> { value ->
            repatConnect()
        })


        // The message is cast directly to BleHrmRateMessage. Its reading goes to the bike only
        // while the bike is connected, but it is always recorded.
        BleHrmRateMessage.defalt.liveData.observeForever { bleMessage ->
            val hrmMessage = bleMessage as BleHrmRateMessage
            if (BleManager.instance.isConnected()) {
                BleMsgSet.sendHeartRate(hrmMessage.heartRate)
            }
            recordHeartRate(hrmMessage.heartRate, hrmMessage.heartRates)
        }

        // The first reconnect attempt runs 2 s after the singleton is created.
        taskLaunchMain(delayTime = 2000L) {
            repatConnect()
        }
    }

    /**
     * 每满15个心率样本，按平均值与目标心率的差值调整助力比
     */
    private fun recordHeartRate(heartRate: Int, hs: List<Int>) {
        this.heartRate = heartRate
        // Samples are collected only when a mode is on and the bike is connected; otherwise a
        // reading only updates heartRate.
        if (hrmEasyModeSwitch || hrmWorkModeSwitch) {
            if (isBleConnectable()) {
                heartRateSamples.add(this.heartRate)
                if (heartRateSamples.size >= 15) {
                    val heartRateAvg = heartRateSamples.average()
                    heartRateSamples.clear()
                    targetHeartRate?.run {
                        // The step is the gap divided by 5, with a floor of 1. With target 120 and
                        // average 131, 11/5 = 2.2 gives 2, and assistRatio goes from 50 to 52. An
                        // average of 121 gives 0, raised to 1. An average equal to the target
                        // changes nothing.
                        val currentAssistRatio = maxOf(1, abs((heartRateAvg - this) / 5).toInt())
                        if (heartRateAvg > this) {
                            // A heart rate above the target raises assistance, capped at 100.
                            assistRatio = minOf(100, assistRatio + currentAssistRatio)
                            LogUtils.d("设置心率对应的助力比提高 heartRateAvg = $heartRateAvg , currentAssistRatio = $assistRatio")
                            sendData(assistRatio)
                        } else if (heartRateAvg < this) {
                            // A heart rate below the target lowers assistance, never below 1.
                            assistRatio = maxOf(1, assistRatio - currentAssistRatio)
                            LogUtils.d("设置心率对应的助力比降低 heartRateAvg = $heartRateAvg , currentAssistRatio = $assistRatio")
                            sendData(assistRatio)
                        }
                    }
                }
            }
        }
    }

    /**
     * 向所有助力档位写入助力比
     */
    private fun sendData(heartRate: Int) {
        // The parameter carries assistRatio. Each level's write awaits its response before the
        // next, so the five levels are written one after another in the background.
        taskAsync {
            for (level in assistLevels) {
                BleApi.ASSIST_RATIO(level, AssistRatioType.SUPPORT)
                    .apply { payload = HexUtils.intToBytes(heartRate, true) }
                    .toRequest(2)
                    .awaitResponse()
            }
        }
    }

    fun isBleConnectable(): Boolean {
        return BleManager.instance
            .isConnected()
    }

    /**
     * 每5秒记录一次心率，未连接时记为0
     */
    private fun countStart() {

        // This guard keeps a single sampling loop even if connection events repeat.
        if (countJob?.isActive == true) return
        countJob = taskLaunchMain {
            // The loop runs until clearCount cancels countJob and records 0 while disconnected
            // during the two-minute grace window.
            while (true) {
                heartRates.value!!.also {
                    it.add(if (isConnected()) heartRate.toFloat() else 0f)
                    heartRates.value = it
                }
                delay(5000)
            }
        }
    }

    /**
     * Empties the history in place, then stops the sampling loop; a later connection starts it
     * again from an empty list.
     */
    private fun clearCount() {
        heartRates.value!!.also {
            it.clear()
            heartRates.value = it
        }
        countJob?.cancel()
        countJob = null
    }

    /**
     * Clears the history now and prevents a later disconnect from scheduling another clear, until
     * the HRM connects again.
     */
    fun stop() {
        isStop = true
        clearCount()
        hrmDisconnectJob?.cancel()
        hrmDisconnectJob = null
    }

    fun isConnected(): Boolean {
        return BleManager.instance.isHeartRateConnected()
    }
}
