/*
 * Keeps one BLE GATT connection to a single device, with optional scanning first, a bounded number
 * of retries, timeouts and pairing handling. The result is reported once through connectResult.
 * createClient builds the instance on the main handler and calls start(), which either scans for
 * the address or goes straight to connect(). connect() opens the GATT with gattCallback and starts
 * a timeout; the terminal methods close, error and timeOut each record a state, may post it to
 * BleLiveData, deliver the result and unregister the bond observer. Only one timer is held in
 * currentJob at a time, and each state change cancels the previous one.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.le.ScanResult
import androidx.lifecycle.Observer
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.coroutines.taskLaunchIO
import com.welranor.utils.other.coroutines.taskLaunchMain
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleConnectState
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.scan.BleScanner
import com.pelmenix.ebike.ble.bluetooth.scan.toBleDevice
import com.pelmenix.ebike.ble.bluetooth.utils.refreshGatt
import kotlinx.coroutines.Job

/**
 * 这个类是表示连接一个蓝牙设备，连接失败会重连，直到达到最大次数
 */
@SuppressLint("MissingPermission")
class BleClientService internal constructor(
    private val bluetoothAdapter: BluetoothAdapter,
    var device: BleDevice,
    /**
     * 是否需要先执行一次扫描
     */
    var isToScan: Boolean = false,
    /**
     * 最大重连次数
     */
    var maxReConnect: Int = 2,
    /**
     * 状态变化增加的重连次数
     */
    val stateChangeAddConnect: Int = 2,
    /**
     * 每次连接多久超时
     */
    private val connectTimeOut: Long = 12000L,
    /**
     * 发现服务多久超时
     */
    val discoverServicesTimeOut: Long = 2500L,
    /**
     * 连接结果，失败时第二个参数是异常
     */
    var connectResult: ((BleClientService?, Throwable?) -> Unit)? = null,
) {
    //地址
    val address get() = device.address2
    //蓝牙连接配对状态监听
    val bondStateObserver = Observer<BluetoothDevice> { bluetoothDevice ->
        if (address == bluetoothDevice.address) {
            // Only bond changes for this device's address get here. BOND_NONE after a BOND_BONDING
            // means pairing failed or was refused, so close(true) reports
            // BlePeiduiCancelException.
            when (bluetoothDevice.bondState) {
                BluetoothDevice.BOND_NONE -> {
                    //配对失败
                    if (isBonding) {
                        close(true)
                    }
                    isBonding = false
                }

                BluetoothDevice.BOND_BONDING -> {
                    //配对中
                    isBonding = true
                    // Cancelling the pending timer while pairing runs keeps the connect timeout
                    // from firing while the pairing step is still going on.
                    cancelCurrentJob()
                }

                // Once bonded, an open gatt means the link is already up, so success is reported
                // directly. Without a gatt, a fresh connect is started.
                BluetoothDevice.BOND_BONDED -> {
                    isBonding = false
                    if (BleManager.isDebug) {
                        LogUtils.d("蓝牙连接:蓝牙配对成功")
                    }
                    if (gatt != null) {
                        success()
                    } else {
                        //重新连接
                        connect()
                    }
                }
            }
        }
    }
    //蓝牙gatt
    internal var gatt: BluetoothGatt? = null
    //蓝牙回调
    private val gattCallback: BleGattCallback = createCallback()

    /**
     * The callback is given this instance when the field is initialised, so it exists before any
     * connect() call uses it.
     */
    private fun createCallback(): BleGattCallback {
        return BleGattCallback(this)
    }

    //连接中的job
    internal var connectJob: Job? = null

    /**
     * 取消连接中的job（发现服务、MTU 的计时）
     */
    internal fun cancelJob() {
        // connectJob is separate from currentJob, so cancelling one leaves the other timer
        // running.
        connectJob?.cancel()
        connectJob = null
    }

    /**
     * 最后协商的MTU
     */
    var mtu: Int = 23
    //当前等待中的协程job
    private var currentJob: Job? = null
    //最后一次的rssi
    var rssi: Int? = null
        /**
         * Only code inside the module can write this value; readRssi returns whatever was stored
         * last.
         */
        internal set
    private var pendingRssi: Int? = null

    //是不是添加了状态变化增加的连接次数
    internal var isStateChangeAdded = false
    //最后一次的读取rsii
    private var lastRssiReadTime: Long = 0

    //是否准备断开连接了
    private var isDisconnecting = false
    //是否连接成功了（蓝牙系统的）
    internal var isGattConnected = false
    //是否正在配对绑定中
    private var isBonding = false
    //扫描器
    private var scanner: BleScanner? = null
    //连接状态
    private var connectState: BleConnectState = BleConnectState.CONNECT_INIT
    //重试次数
    private var reConnectCount = 1
    /**
     * 设备类型
     */
    val deviceType get() = device.deviceType
    /**
     * 是否是车
     */
    val isBike get() = BleDeviceType.BIKE == deviceType
    /**
     * reConnectCount starts at 1 and rises after every reConnect. With maxReConnect 2, the first
     * failure sees 1 < 2 and retries. The second sees 2 < 2 and gives up, so the default allows
     * one retry.
     */
    fun canReConnect() = reConnectCount < maxReConnect

    /**
     * 设备的配对状态
     */
    internal fun getBondState() = device.device.bondState

    /**
     * 取消当前的任务
     */
    private fun cancelCurrentJob() {
        currentJob?.cancel()
        currentJob = null
    }

    /**
     * 是否正在断开连接
     */
    fun isDisconnecting(): Boolean {
        return isDisconnecting
    }

    // 是否允许读取信号
    private var isReadRssi = true

    /**
     * The observer is added with observeForeverX, so it stays registered until onDestory removes
     * it. The instance is also stored in the pool under its device.
     */
    init {
        if (BleManager.isDebug) {
            LogUtils.d("蓝牙连接:新的  BleClientService 信息：$this 对象:${hashCode()}")
        }
        BleLiveData.getInstance(deviceType).bondChang.observeForeverX(bondStateObserver)
        BleClientPool.getInstance().putClient(device, this)
    }

    /**
     * 读取信号，最多1秒读取一次
     * 只有连接成功后，返回才不是 null
     */
    fun readRssi(): Int? {
        // A link that is not connected returns null, even if an older rssi value is still stored.
        if (!isConnected()) {
            return null
        }
        // The throttle needs more than 1000 ms since the last request. The read runs
        // asynchronously, so the value returned below comes from an earlier read, not this one.
        if (isReadRssi && System.currentTimeMillis() - lastRssiReadTime > 1000L) {
            lastRssiReadTime = System.currentTimeMillis()
            gatt?.readRemoteRssi()
        }

        return rssi
    }
    /**
     * 是否连接成功了
     */
    fun isConnected() = gatt != null && connectState == BleConnectState.CONNECT_SUCCESS && deviceType.bleCall.isReady()

    /**
     * 关闭打开gatt
     */
    internal fun closeGatt() {
        // After the gatt is closed and nulled and bleCall is reset, isConnected() returns false
        // until a new gatt is set up and becomes ready.
        gatt?.refreshGatt()
        gatt?.close()
        gatt = null
        isGattConnected = false
        deviceType.bleCall.reset()
    }

    /**
     * 关闭连接
     *
     * @param isPeiduiCancel 配对取消，需要供业务层判断
     */
    internal fun close(isPeiduiCancel: Boolean = false) {
        // This runs on the main handler, so it cannot interleave with the other terminal methods.
        // Cancelling currentJob first stops a pending timeout or retry from running after the
        // close.
        MainHandle.callOnMain {
            cancelCurrentJob()
            closeGatt()
            // A repeated close only wakes waiters on the monitor; it does not post or report a
            // second time.
            if (connectState == BleConnectState.CONNECT_DISCONNECT) {
                // 已经断开连接了,就别再更新
                clearDisconnecting()
                return@callOnMain
            }
            //是否要通知连接变化
            val isPost = connectState == BleConnectState.CONNECT_SUCCESS
            connectState = BleConnectState.CONNECT_DISCONNECT
            scanner?.stopScan()
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接:蓝牙GATT断开连接--取消 ${this}  ， isConnection = ${isConnected()} 对象:${hashCode()}")
            }
            if (isPost) {
                BleLiveData.getInstance(deviceType).connectStatus.post(this)
            }
            // The exception depends on the cause: a requested disconnect gives
            // BleConnectCloseException, a refused pairing gives BlePeiduiCancelException, and
            // anything else gives BleConnectFailException.
            if (isDisconnecting()) {
                connectResult?.invoke(null, BleConnectCloseException())
                clearDisconnecting()
            } else if (isPeiduiCancel) {
                connectResult?.invoke(null, BlePeiduiCancelException())
            } else {
                connectResult?.invoke(null, BleConnectFailException())
            }
            // Clearing the callback means the result is delivered at most once; later terminal
            // calls find nothing to invoke.
            connectResult = null
            onDestory()
        }
    }

    /**
     * Clears the disconnect flag and wakes any thread waiting on this object's monitor. It does
     * nothing when no disconnect was requested.
     */
    private fun clearDisconnecting() {
        if (isDisconnecting) {
            isDisconnecting = false
            synchronized(this) {
                (this as Object).notifyAll()
            }
        }
    }

    /**
     * 连接
     * 可能需要取消上一次的连接
     */
    private fun connect() {
        // Once disconnect() has been called, no new connection attempt starts, including delayed
        // retries.
        if (isDisconnecting) return
        MainHandle.callOnMain {
            try {
                if (BleManager.isDebug) {
                    LogUtils.d("蓝牙连接:开始连接蓝牙 --- ${device.address2}  reConnect = $reConnectCount --- 对象:${hashCode()}")
                }
                connectState = BleConnectState.CONNECT_PROCESS
                // Any previous gatt is closed before connectGatt so two connections are never open
                // at once. The call uses autoConnect false and LE transport.
                closeGatt() // 如果存在，先清理一下
                gattCallback.reset()
                isGattConnected = false
                val gattNew = device.device.connectGatt(AppUtils.getApp(), false, gattCallback, BluetoothDevice.TRANSPORT_LE)
                gatt = gattNew
                // A null gatt goes through the retry counting. Otherwise the connect timeout is
                // armed, 12000 ms by default.
                if (gatt == null) {
                    reConnect()
                } else {
                    startTimeout("开始连接")
                }
            } catch (e: Throwable) {
                // Any exception thrown while starting the connection ends it through error().
                error(e)
            }
        }
    }

    /**
     * 重新连接
     * 会自动判断是否再次连接，和连接次数
     */
    internal fun reConnect() {
        gattCallback.reset()
        // If the link is already connected, the retry is skipped and the count is not increased.
        if (isConnected()) return // 已经连接了，不需要重连
        closeGatt()
        if (BleManager.isDebug) {
            LogUtils.d("蓝牙连接:重试 reConnect = $reConnectCount --- 对象:${hashCode()}")
        }
        if (canReConnect()) {
            //300毫秒后重新连接
            cancelCurrentJob()
            // The retry waits 300 ms on the IO dispatcher. It checks again in case the link
            // connected in the meantime, and connect() moves back onto the main handler.
            currentJob = taskLaunchIO(300L) {
                if (!isConnected()) {
                    connect()
                }
            }
        } else {
            //尝试次数大于最大次数，就不再重试了
            timeOut()
        }
        // The count also rises when the limit was reached and timeOut() was chosen.
        reConnectCount++
    }

    /**
     * 重置状态并开始连接
     */
    internal fun start() {
        reConnectCount = 1
        pendingRssi = null
        rssi = null
        lastRssiReadTime = 0L
        connectState = BleConnectState.CONNECT_INIT
        isGattConnected = false
        // This undoes any earlier increase to the retry limit. For example, a limit of 2 raised by
        // 2 to 4 goes back to 2 on the next start.
        if (isStateChangeAdded) {
            maxReConnect -= stateChangeAddConnect
        }
        isStateChangeAdded = false
        BleLiveData.getInstance(deviceType).connectIng.post(this)
        if (isToScan) {
            //需要先扫描，再连接
            scanner?.stopScan()
            // The scan looks for this address. On the first result it stops scanning, cancels the
            // scan timeout, replaces device with the scanned one and connects.
            scanner = BleScanner(
                address = address,
                success = { results: List<ScanResult> ->
                    results.getOrNull(0)?.apply {
                        scanner?.stopScan()
                        cancelCurrentJob()
                        this@BleClientService.device = toBleDevice()
                        //连接
                        connect()
                    }
                }
            ).apply {
                startScan()
            }
            //扫描超时
            currentJob = taskLaunchMain(15000L) {
                if (BleManager.isDebug) {
                    LogUtils.d("蓝牙连接:蓝牙扫描超时 ,  信息：${this@BleClientService} , 对象:${hashCode()}")
                }
                timeOut()
            }
        } else {
            //直接连接
            connect()
        }
    }

    /**
     * 开启倒数，如果结束，连接超时
     */
    private fun startTimeout(logStr: String = "开始连接", delayTime: Long = connectTimeOut) {
        // Arming a new timeout replaces the pending one, so only the latest deadline can fire.
        cancelCurrentJob()
        currentJob = taskLaunchMain(delayTime) {
            LogUtils.d(logStr)
            timeOut()
        }
    }

    /**
     * 连接失败或者出现异常
     */
    internal fun error(throwable: Throwable) {
        throwable.printStackTrace()
        // This follows the same steps as close, but the state is CONNECT_ERROR and the caller
        // receives the original throwable unless a disconnect was requested.
        MainHandle.callOnMain {
            cancelCurrentJob()
            closeGatt()
            if (connectState == BleConnectState.CONNECT_ERROR) {
                // 已经断开连接了,就别再更新
                clearDisconnecting()
                return@callOnMain
            }
            //是否要通知连接变化
            val isPost = connectState == BleConnectState.CONNECT_SUCCESS
            connectState = BleConnectState.CONNECT_ERROR
            scanner?.stopScan()
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接:蓝牙GATT断开连接--错误 ${this}  ， isConnection = ${isConnected()} 对象:${hashCode()}")
            }
            if (isPost) {
                BleLiveData.getInstance(deviceType).connectStatus.post(this)
            }
            if (isDisconnecting()) {
                connectResult?.invoke(null, BleConnectCloseException())
                clearDisconnecting()
            } else {
                connectResult?.invoke(null, throwable)
            }
            connectResult = null
            onDestory()
        }
    }

    /**
     * 连接成功
     */
    internal fun success() {
        // The state is set before the handler hop so isConnected() can be true at once. success
        // does not call onDestory, so the bond observer stays registered while connected.
        connectState = BleConnectState.CONNECT_SUCCESS
        MainHandle.callOnMain {
            cancelCurrentJob()
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接:蓝牙GATT建立连接 ${this@BleClientService}  ， isConnection = ${isConnected()} 对象:${hashCode()}")
            }
            BleLiveData.getInstance(deviceType).connectStatus.post(this@BleClientService)
            connectResult?.invoke(this@BleClientService, null)
            connectResult = null
        }
    }

    /**
     * 连接超时
     */
    internal fun timeOut() {
        MainHandle.callOnMain {
            cancelCurrentJob()
            closeGatt()
            // Unlike close and error, a timeout always posts connectStatus, whatever the earlier
            // state was.
            if (connectState == BleConnectState.CONNECT_TIMEOUT) {
                // 已经断开连接了,就别再更新
                clearDisconnecting()
                return@callOnMain
            }
            connectState = BleConnectState.CONNECT_TIMEOUT
            scanner?.stopScan()
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接:蓝牙GATT断开连接--超时 ${this}  ， isConnection = ${isConnected()} 对象:${hashCode()}")
            }
            BleLiveData.getInstance(deviceType).connectStatus.post(this)
            if (isDisconnecting()) {
                connectResult?.invoke(null, BleConnectCloseException())
                clearDisconnecting()
            } else {
                connectResult?.invoke(null, BleConnectTimeoutException())
            }
            connectResult = null
            onDestory()
        }
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        // Nothing happens when the link is already in a terminal state with no gatt, or when a
        // disconnect is already in progress.
        if (isDisconnectedState && gatt == null) return
        if (isDisconnecting) return
        isDisconnecting = true
        //断开连接
        if (gatt != null && isGattConnected) {
            gatt?.disconnect()
            cancelCurrentJob()
            currentJob = taskLaunch(delayTime = 3000L) {
                // 3秒后还没断开连接，就主动关闭
                close()
            }
        } else {
            //gatt为空，或者状态不对,就主动关闭连接
            close()
        }
    }

    /**
     * These are the three states set by close, error and timeOut.
     */
    val isDisconnectedState: Boolean
        get() = connectState == BleConnectState.CONNECT_DISCONNECT
                || connectState == BleConnectState.CONNECT_ERROR
                || connectState == BleConnectState.CONNECT_TIMEOUT

    /**
     * Every terminal path calls this (close, error and timeOut), but success does not.
     */
    fun onDestory() {
        MainHandle.callOnMain {
            BleLiveData.getInstance(deviceType).bondChang.unObserve(bondStateObserver)
        }
    }

    override fun toString(): String {
        return BleClientService::class.java.simpleName + "[deviceType=" + deviceType + ", address=" + address + "]"
    }


    /**
     * 写入数据
     */
    fun writeData(data: ByteArray) = if (isConnected()) {
        // Returns the result of bleCall.write when connected; otherwise returns false without
        // writing.
        deviceType.bleCall.write(data)
    } else false

    companion object {

        /**
         * 创建连接客户端
         */
        fun createClient(device: BleDevice, isToScan: Boolean, resultCall: ((BleClientService?, Throwable?) -> Unit)?): BleClientService = MainHandle.callOnMain {
            // The client is built with the default adapter and started inside
            // MainHandle.callOnMain. The value that call returns is handed back to the caller.
            BleClientService(BluetoothAdapter.getDefaultAdapter(), device, isToScan, connectResult = resultCall).apply {
                start()
            }
        }
    }
}
