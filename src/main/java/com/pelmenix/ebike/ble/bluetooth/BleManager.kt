/*
 * Central point for Bluetooth state and connections. Adapter on/off broadcasts are posted to
 * BleCommonLiveData.bleStatus and fire the pending openBleCallbacks. Bond broadcasts are posted to
 * the BleLiveData of every device type. Connection queries and disconnects are passed to
 * BleClientPool, while devices keeps scanned devices by address. Config is the send side of the
 * message queue: it writes to the pool's connected client for a type and posts each written
 * message to that type's sendLiveData.
 */
package com.pelmenix.ebike.ble.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.welranor.utils.AppUtils
import com.welranor.utils.other.MainHandle
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage
import com.pelmenix.ebike.ble.bluetooth.service.BleClientPool
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import com.pelmenix.ebike.ble.bluetooth.service.CreateClientLambda
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 蓝牙管理：进程内唯一，连接、断开和连接状态都经过它，连接对象放在 BleClientPool 里。
 * 创建时启动 BleHandle、BleLiveData 和蓝牙开关、配对状态的广播接收。
 */
class BleManager private constructor() {

    /**
     * 蓝牙适配器，设备不支持蓝牙时为null
     */
    val bluetoothAdapter: BluetoothAdapter?
        get() = BluetoothAdapter.getDefaultAdapter()

    /**
     * 等待蓝牙打开结果的回调，蓝牙打开或关闭后调用一次并清空
     */
    val openBleCallbacks: MutableList<(Boolean) -> Unit> = mutableListOf()

    /**
     * 是否允许多种设备同时连接（车和心率带）
     */
    var isMultiConnect = true

    /**
     * 连接车后是否自动周期请求数据
     */
    var isAutoRequest = true

    /**
     * 扫描到的设备，地址 -> 设备
     */
    private val devices: MutableMap<String, BleDevice> = ConcurrentHashMap()

    /**
     * Only the final STATE_ON and STATE_OFF are acted on. Intermediate turning states, and a
     * missing extra read as ERROR, are ignored.
     */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> onBleStateChanged(true)
                BluetoothAdapter.STATE_OFF -> onBleStateChanged(false)
            }
        }
    }

    private val bondReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without a device is dropped.
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            // 每种设备的连接对象按地址自己过滤
            BleDeviceType.values().forEach {
                BleLiveData.getInstance(it).bondChang.post(device)
            }
        }
    }

    /**
     * Runs once, on first access to instance, since the instance is created lazily.
     */
    init {
        BleLiveData.init()
        BleHandle.get()
        val app = AppUtils.getApp()
        app.registerReceiver(stateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        app.registerReceiver(bondReceiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
    }

    private fun onBleStateChanged(isOpen: Boolean) {
        BleCommonLiveData.instance.bleStatus.post(isOpen)
        // Copies and clears before invoking. A callback added while these run waits for the next
        // state change instead of firing now, and each callback answers one change only.
        val callbacks = openBleCallbacks.toList()
        openBleCallbacks.clear()
        callbacks.forEach { it.invoke(isOpen) }
    }

    /**
     * 蓝牙是否打开
     */
    fun isBluetoothEnabled(): Boolean = bluetoothAdapter?.isEnabled == true

    /**
     * Returns the live map itself, so changes made by callers alter the scan cache.
     * ConcurrentHashMap allows this access from several threads.
     */
    fun deviceCache(): MutableMap<String, BleDevice> = devices

    /**
     * 连接设备，已有的连接对象会被复用
     * @param call 连接结果，失败时第二个参数是异常
     */
    fun connect(
        device: BleDevice,
        isToScan: Boolean,
        call: (BleClientService?, Throwable?) -> Unit
    ): BleClientService = MainHandle.callOnMain {
        // Creation goes through MainHandle.callOnMain. The outcome of the connection is reported
        // through call, separately from the returned client.
        CreateClientLambda(call, device, isToScan).invoke()
    }

    /**
     * 连接设备，挂起到有结果：first 是连接好的对象，second 是失败的异常
     */
    suspend fun connect(device: BleDevice): Pair<BleClientService?, Throwable?> =
        suspendCancellableCoroutine { c ->
            connect(device, false) { client, error ->
                if (c.isActive) {
                    // isToScan is false here. The isActive guard drops a result that arrives after
                    // the coroutine was cancelled.
                    c.resume(Pair(client, error))
                }
            }
        }

    /**
     * 断开连接
     * @param address 为null时断开全部
     */
    fun disconnect(address: String? = null) {
        BleClientPool.getInstance().disconnect(address)
    }

    /**
     * 断开连接，并移除扫描缓存
     */
    fun close(address: String) {
        // The scan entry is dropped before disconnecting, so the address is absent from devices
        // until it is scanned again.
        devices.remove(address)
        disconnect(address)
    }

    /**
     * 断开所有车的连接
     */
    fun clearDevices() {
        // Only BIKE clients are disconnected; an HRM client stays connected.
        BleClientPool.getInstance().disconnectType(BleDeviceType.BIKE)
    }

    /**
     * 这个地址已经连接了
     */
    fun containsDevice(address: String) = BleClientPool.getInstance().isDeviceConnected(address)

    /**
     * 这个地址正在连接或者已经连接
     */
    fun isConnecting(address: String) = BleClientPool.getInstance().isDeviceActive(address)

    fun isAnyConnected() = BleClientPool.getInstance().isAnyConnected()

    fun isDeviceConnected(type: BleDeviceType) = BleClientPool.getInstance().isTypeConnected(type)

    /**
     * 车是否连接了（并且可以读写）
     */
    fun isConnected() = isDeviceConnected(BleDeviceType.BIKE)

    fun isConnected(address: String) = BleClientPool.getInstance().isDeviceConnected(address)

    fun isHeartRateConnected() = isDeviceConnected(BleDeviceType.HRM)

    /**
     * 当前连接的车
     */
    val clientService: BleClientService?
        get() = BleClientPool.getInstance().getConnectedClient(BleDeviceType.BIKE)

    /**
     * 消息队列的发送口
     */
    class Config internal constructor() {
        /**
         * 这种设备的消息是否可以排队
         */
        fun isTypeEnabled(type: BleDeviceType): Boolean = BleConfig.isEnabled()

        /**
         * 把消息写给这种设备已经连接的对象
         * @return 写成功为true
         */
        fun canSend(type: BleDeviceType, msg: IBleMessage): Boolean {
            // The message is built into bytes only when a client of this type is connected.
            // Otherwise nothing is written.
            val client = BleClientPool.getInstance().getConnectedClient(type) ?: return false
            val isWrite = client.writeData(msg.buildBytes())
            // Logging and the sendLiveData post happen only after a successful write, so observers
            // see only messages the client accepted.
            if (isWrite) {
                msg.logMessage(true)
                BleLiveData.getInstance(type).sendLiveData.post(msg)
            }
            return isWrite
        }
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first calls share one instance.
         */
        val instance: BleManager by lazy { BleManager() }

        /**
         * 连接和消息循环的日志
         */
        var isDebug = false

        /**
         * 收发原始数据的日志
         */
        var debugMessage = false

        /**
         * isLogConnect and isLogMessage are read-only aliases of isDebug and debugMessage, as are
         * isLogEnabled and isVerboseLogEnabled.
         */
        val isLogConnect get() = isDebug
        val isLogMessage get() = debugMessage

        fun isLogEnabled() = isDebug

        fun isVerboseLogEnabled() = debugMessage

        /**
         * 蓝牙需要的运行时权限
         */
        val permissions: Array<String>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 (S), scanning and connecting have their own runtime permissions.
                // Below that, BLE scanning requires fine location.
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }

        /**
         * One shared Config. Its constructor is internal, so code outside the module uses this
         * instance.
         */
        val config = Config()
    }
}
