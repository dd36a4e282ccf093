/*
 * Keeps one bike Bluetooth connection alive by reconnecting to the address the user last
 * connected. The init observers start a reconnect when the bike disconnects or Bluetooth turns on,
 * and stop or cancel it when Bluetooth turns off or another bike starts connecting. Each attempt
 * runs as a loop: startConnect tries a direct connect, and on failure startScan runs a low-power
 * scan whose hit calls startConnect again. The loop stops on success, cancelConnect, endRepat,
 * lost permission or Bluetooth off. currentAddress marks the attempt in progress, and resetState
 * clears it.
 */
package com.pelmenix.ebike.ble.bluetooth

import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.withContextMain
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

/**
 * 蓝牙重连
 */
class BleRepatConnect private constructor() {

    /**
     * 重连状态
     */
    enum class BleRepatConnectStatus {
        INIT,
        START,
        SUCCESS,
        FAIL,
        END
    }

    /**
     * Each startConnect cancels the previous job before launching, so at most one direct connect
     * attempt runs at a time.
     */
    private var repatJob: Job? = null//当前是否正在重连
    private var scanner: BleScanner? = null
    var pendingAddress = ""//需要重连的地址，和currentAddress 不同
    var currentAddress = ""//开始重连的地址，还没有重连，则为空
    var deviceName: String? = null
    private var deviceFound = false
    private var failToast = ""//失败时的提示，为空则不提示
    private var repatPending = false//重连被暂停，恢复时继续连接
    private var savedAddress = ""//被暂停时的地址
    var lastUserAddress = ""//最后一次用户连接的地址
    private var ignoredAddress = ""//用户主动断开的地址，断开后不重连

    private val statusLiveData = XLiveData<BleRepatConnectStatus>()
    /**
     * Every assignment posts to statusLiveData, so observers see each transition, including a
     * repeated FAIL on each retry.
     */
    private var status: BleRepatConnectStatus = BleRepatConnectStatus.INIT
        set(value) {
            field = value
            statusLiveData.post(value)
        }

    /**
     * These observers are registered on first access to instance, and nothing here removes them.
     */
    init {
        //其他车辆正在连接时取消重连
        BleLiveData.bike.connectIng.observeForeverX {
            val bleService = it as BleClientService
            // A bike connecting to another address wins. For example, while reconnecting A, a
            // connect to B calls cancelConnect, which clears currentAddress.
            if (bleService.isBike && bleService.address != currentAddress)
                cancelConnect()
        }
        //监听蓝牙开关
        BleCommonLiveData.instance.bleStatus.observeForeverX { isOpen ->
            if (isOpen) {
                // With no argument this reconnects lastUserAddress. An empty address just clears
                // state and returns false.
                repatConnect()
            } else {
                // false keeps lastUserAddress, so switching Bluetooth back on can reconnect it.
                endRepat(false)
            }
        }

        //对断开的设备重连
        BleLiveData.bike.connectStatus.observeForeverX { bleService ->
            //重连被暂停，恢复时会进行重连
            if (repatPending)
                return@observeForeverX
            if (!BleManager.instance
                    .isDeviceConnected(bleService.deviceType)
            ) {
                // Only the user's last chosen bike is reconnected, and not one passed to ignore.
                if (bleService.address == lastUserAddress && bleService.address != ignoredAddress) {
                    repatConnect(bleService.address)
                }
            }
        }
    }

    private fun startConnect(bleDevice: BleDevice) {
        status = BleRepatConnectStatus.START
        scanner?.stopScan()
        scanner = null
        repatJob?.cancel()
        if (BleManager.isDebug)
            LogUtils.d("蓝牙连接->重连服务:开始复位$currentAddress")
        BleManager.instance.clearDevices()

        val exceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
                // Any exception ends reconnecting and clears lastUserAddress, so a later
                // Bluetooth-on event will not retry that address.
                endRepat(true)
            }
        repatJob = taskLaunch(exceptionHandler) {
            if (!BleUtils.isBleEnabled(true)) {
                if (BleManager.isDebug)
                    LogUtils.d("蓝牙连接->重连服务:复位失败，蓝牙未开启")
                status = BleRepatConnectStatus.FAIL
                currentAddress = ""
                return@taskLaunch
            }
            if (BleManager.isDebug)
                LogUtils.d("蓝牙连接->重连服务:开始复位--直连$currentAddress")
            val result = BleManager.instance.connect(
                bleDevice
            )
            // A null result counts as a failure, the same as an unconnected one.
            if (result?.first?.isConnected() == true) {
                if (BleManager.isDebug)
                    LogUtils.d(
                        "蓝牙连接->重连服务:复位连接成功,currentAddress = ${bleDevice.address2}， callAddress = ${result?.first?.address}"
                    )
                resetState()
                status = BleRepatConnectStatus.SUCCESS
            } else {//连接失败
                if (BleManager.isDebug)
                    LogUtils.d(
                        "蓝牙连接->重连服务:复位连接失败,currentAddress = ${bleDevice.address2}， callAddress = ${result?.first?.address}"
                    )
                // failToast is cleared after the first failure, so it shows at most once per
                // repatConnect call. Later failures in the scan-retry loop stay silent.
                if (failToast.isNotEmpty()) {
                    SuperToast.show(failToast)
                    failToast = ""
                }
                status = BleRepatConnectStatus.FAIL
                // The scan callback calls startConnect again, which keeps the direct connect,
                // scan, connect loop going.
                withContextMain {
                    startScan(true)
                }
            }
        }
    }

    private fun startScan(isLowPower: Boolean) {
        // If permission is denied or Bluetooth is off, currentAddress is cleared and the loop ends
        // without a status change.
        BleUtils.requestPermission {
            if (!it) {
                //权限失败
                if (BleManager.isDebug)
                    LogUtils.d("蓝牙连接->重连服务:复位失败，蓝牙权限丢失")
                currentAddress = ""
            } else if (BleUtils.isBleEnabled()) {
                //停止上一次扫描
                deviceFound = false
                scanner?.stopScan()
                if (BleManager.isDebug)
                    LogUtils.d("蓝牙连接->重连服务:开始复位--扫描$currentAddress")

                scanner = BleScanner(
                    address = currentAddress,
                    isLowPower = isLowPower,
                    success = { list ->
                        val device = list.find { it.device.address == currentAddress }
                        deviceFound = device != null
                        if (device != null)
                            startConnect(device.toBleDevice())
                    }
                )
                scanner?.startScan(false)
            } else {
                if (BleManager.isDebug)
                    LogUtils.d("蓝牙连接->重连服务:复位失败，蓝牙未开启2")
                currentAddress = ""
            }
        }
    }

    /**
     * Synchronized keeps the duplicate checks and the currentAddress assignment atomic across
     * callers.
     */
    @Synchronized
    fun repatConnect(
        address: String = lastUserAddress,
        failToast: String = ""
    ): Boolean {
        if (address.isEmpty()) {
            pendingAddress = ""
            currentAddress = address
            BleManager.instance.clearDevices()
            return false
        }
        // A request matching pendingAddress is dropped and leaves pendingAddress as is. Any other
        // request clears it.
        if (address == pendingAddress)
            return false  //防止多次重连
        pendingAddress = ""
        if (address == currentAddress) {
            return false  //防止多次重连
        }
        // If the device is already held by BleManager, any ongoing attempt is cancelled instead of
        // starting a new one.
        if (BleManager.instance.containsDevice(address)) {
            cancelConnect()
            return false  //已经连接了，不需要重连
        }
        this.failToast = failToast
        currentAddress = address
        //拿权限
        BleUtils.requestBlePermission { hasPermission ->
            if (hasPermission) {
                // The device is built from currentAddress as it stands when this main-thread
                // callback runs.
                MainHandle.callOnMain {
                    //连接
                    startConnect(
                        BleDevice(
                            addr = currentAddress,
                            type = BleDeviceType.BIKE,
                            manuData = deviceName
                        )
                    )
                }
            }
        }
        // true only means an attempt was queued. It does not mean permission was granted or the
        // connect succeeded.
        return true
    }

    /** The user disconnects this bike on purpose: its disconnect starts no reconnect until [clearIgnore]. */
    fun ignore(address: String) {
        ignoredAddress = address
    }

    fun clearIgnore() {
        ignoredAddress = ""
    }

    /**
     * 暂停重连，resumeRepat 后恢复
     */
    fun pauseRepat() {
        repatPending = true
        // Saved before cancelConnect, because resetState empties currentAddress.
        savedAddress = currentAddress
        cancelConnect()
    }

    fun resumeRepat() {
        if (repatPending) {
            repatPending = false
            // The saved address is reconnected only if nothing is connected, and savedAddress is
            // cleared either way. When pausing while idle, savedAddress is empty and repatConnect
            // returns false.
            if (!BleManager.instance.isAnyConnected()) {
                //很有可能，已经被用户连接了
                repatConnect(savedAddress)
            }
            savedAddress = ""
        }
    }

    /**
     * 取消重连，
     */
    fun cancelConnect() {
        repatJob?.cancel()
        repatJob = null
        val ble = BleManager.instance
        //取消重连的蓝牙
        if (ble.isConnecting(currentAddress)) {
            ble.disconnect(currentAddress)
        }
        resetState()
    }

    /**
     * 停止重连，需要重置，同时不再重连
     *
     * @param isCleanAddress 是否需要去除最后一次的连接地址
     */
    fun endRepat(isCleanAddress: Boolean) {
        // Unlike cancelConnect, this also clears deviceName, may clear lastUserAddress, and posts
        // END. It does not disconnect anything.
        repatJob?.cancel()
        repatJob = null
        pendingAddress = ""
        failToast = ""
        deviceName = null
        if (isCleanAddress)
            lastUserAddress = ""
        resetState()
        status = BleRepatConnectStatus.END
    }

    /**
     * Leaves status, lastUserAddress and ignoredAddress untouched.
     */
    private fun resetState() {
        deviceFound = false
        scanner?.stopScan()
        scanner = null
        pendingAddress = ""
        currentAddress = ""
        failToast = ""
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses create a single
         * instance.
         */
        private val lazyInstance: BleRepatConnect by lazy { BleRepatConnect() }

        val instance: BleRepatConnect
            get() = lazyInstance
    }
}
