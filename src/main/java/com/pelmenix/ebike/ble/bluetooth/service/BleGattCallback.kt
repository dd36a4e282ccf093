/*
 * Connects Android GATT callbacks to a BleClientService. When the link comes up, it discovers
 * services on the main thread with a timed retry. It then requests a 512-byte MTU and finishes the
 * connection when the MTU reply arrives or after a 2-second delay. Disconnect statuses are mapped
 * to disconnect, close or reconnect. Reads and notifications are parsed by the device type's
 * bleCall, and each message goes both to the service asynchronously and to BleHandle. Timers are
 * stored in service.connectJob, and callbacks call service.cancelJob before acting. The
 * discoveringServices and requestingMtu flags guard the steps and are cleared by reset.
 */
package com.pelmenix.ebike.ble.bluetooth.service

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.taskAsync
import com.welranor.utils.other.coroutines.taskLaunch
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.message.BleHandle
import com.pelmenix.ebike.ble.bluetooth.utils.BleUtils
import com.pelmenix.ebike.ble.bluetooth.utils.refreshGatt

class BleGattCallback(private val service: BleClientService) : BluetoothGattCallback() {
    /**
     * Set to true when discovery starts and back to false in onServicesDiscovered or once the
     * retry limit is hit; while it is true, a repeated STATE_CONNECTED event does nothing.
     */
    private var discoveringServices = false
    /**
     * Set only when requestMtu was accepted; onMtuChanged finishes the connection only while this
     * is true.
     */
    private var requestingMtu = false

    /**
     * Synchronized because it can be reached from onMtuChanged, from the 2000 ms delayed job and
     * directly after a refused MTU request, so two paths never check services at the same time.
     */
    @Synchronized
    private fun finishConnect(gatt: BluetoothGatt) {
        if (service.isConnected()) return
        try {
            if (BleManager.isDebug) {
                BleUtils.logServices(gatt)
            }
            // A non-null result from checkServices is treated as a failure: it is passed to
            // service.error and the attempt ends without success.
            val msg = service.deviceType.bleCall.checkServices(gatt)
            if (msg != null) {
                service.error(msg)
                return
            }
            // 11：正在绑定中，等待绑定结果
            if (service.device.device.bondState == 11) {
                return
            }
            service.success()
            service.readRssi()
        } catch (e: Throwable) {
            e.printStackTrace()
            service.reConnect()
        }
    }

    /**
     * Clears both guards so the next connection attempt can start discovery and the MTU step
     * again.
     */
    fun reset() {
        requestingMtu = false
        discoveringServices = false
    }

    fun setRequestingMtu(requesting: Boolean) {
        requestingMtu = requesting
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)
        if (BleManager.isDebug) {
            LogUtils.d("蓝牙连接:状态改变 status=$status newState = $newState address=${gatt.device.address}"
                    + "  bondState = ${service.getBondState()}  --- isConnection = ${service.isConnected()}"
                    + " 对象:${service.hashCode()}"
            )
        }
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                service.isGattConnected = true
                // Discovery is already running from an earlier connected event, so the duplicate
                // is ignored.
                if (discoveringServices) return
                service.cancelJob()
                if (service.isConnected()) return
                if (BleManager.isDebug) {
                    LogUtils.d("蓝牙连接:去发现服务 isMain:${MainHandle.isMainThread()}"
                            + " $service status=$status " +
                            "newState = $newState address=${gatt.device.address}" +
                            "  bondState = ${service.getBondState()}  --- isConnection = ${service.isConnected()}" +
                            " 对象:${service.hashCode()}")
                }
                discoveringServices = true
                // Double-checked under the service lock so stateChangeAddConnect is added to
                // maxReConnect only once per service. For example, 3 plus 2 gives 5 once, even if
                // two callbacks race.
                if (!service.isStateChangeAdded) {
                    synchronized(service) {
                        if (!service.isStateChangeAdded) {
                            service.maxReConnect = service.maxReConnect + service.stateChangeAddConnect
                            service.isStateChangeAdded = true
                        }
                    }
                }
                // Captured by the local discoverServices closure, so it counts attempts across
                // timeout retries.
                var count = 0
                val maxRetry = 1
                // 在主线程发现服务，超时后重试一次
                fun discoverServices() {
                    MainHandle.runOnMain {
                        // The first call makes count 1 and starts discovery. The call made after a
                        // timeout makes it 2 and retries once; a further timeout makes it 3, which
                        // exceeds maxRetry + 1, so discovery stops there.
                        if (++count > maxRetry + 1) {
                            discoveringServices = false
                            checkServicesOrDisconnect(service, gatt)
                        } else {
                            // If discovery starts, a timeout job is armed; onServicesDiscovered
                            // calls cancelJob, and if the timer fires instead, discoverServices
                            // runs again and increments count.
                            if (gatt.discoverServices()) {
                                startJob(service.discoverServicesTimeOut) {
                                    discoverServices()
                                }
                            } else {
                                if (BleManager.isDebug) {
                                    LogUtils.d("蓝牙连接:发现服务失败 isMain:${MainHandle.isMainThread()}"
                                            + " $service status=$status " +
                                            "newState = $newState address=${gatt.device.address}" +
                                            "  bondState = ${service.getBondState()}  --- isConnection = ${service.isConnected()}" +
                                            " 对象:${service.hashCode()}")
                                }
                                // A refused discovery request skips the retry and goes straight to
                                // refresh-or-timeout.
                                checkServicesOrDisconnect(service, gatt)
                            }
                        }
                    }
                }
                discoverServices()
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                service.isGattConnected = false
                // A disconnect the service itself started only cancels the pending job and
                // completes the disconnect, whatever the status.
                if (service.isDisconnecting()) {
                    service.cancelJob()
                    service.disconnect()
                    return
                }
                // Statuses are handled as follows: GATT_SUCCESS and 8 disconnect, 19 closes with
                // close(true), and 133 and any other value reconnect unless the service already
                // reports connected.
                when (status) {
                    BluetoothGatt.GATT_SUCCESS -> {
                        service.disconnect()
                    }
                    19 -> {
                        service.close(true)
                    }
                    133 -> {
                        if (service.isConnected()) return
                        service.reConnect()
                    }
                    8 -> {
                        service.disconnect()
                    }
                    else -> {
                        if (service.isConnected()) {
                            service.isConnected()
                            return
                        }
                        service.reConnect()
                    }
                }
            }
            // Transitional states need no action; only settled states drive the flow.
            BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_DISCONNECTING -> {
            }
            else -> {
                if (service.isConnected()) return
                service.reConnect()
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        super.onServicesDiscovered(gatt, status)
        // Stops the discovery timeout so discoverServices is not retried after a result arrives.
        service.cancelJob()
        discoveringServices = false
        if (service.isConnected()) return
        if (BleManager.isDebug) {
            LogUtils.d("蓝牙连接:已经发现服务"
                    + " $service status=$status " +
                    "， address=${gatt.device.address}" +
                    " ， bondState = ${service.getBondState()}  --- isConnection = ${service.isConnected()}" +
                    " 对象:${service.hashCode()}")
        }
        // A different gatt object from an earlier attempt is closed before being replaced, so the
        // service keeps only the one that discovered services.
        if (service.gatt != null && service.gatt != gatt) {
            if (BleManager.isDebug) {
                LogUtils.d("蓝牙连接:已经发现服务--新的GATT"
                        + " $service status=$status " +
                        "， address=${gatt.device.address}" +
                        " ， bondState = ${service.getBondState()}  --- isConnection = ${service.isConnected()}" +
                        " 对象:${service.hashCode()}")
            }
            service.closeGatt()
        }
        service.gatt = gatt
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // A true result only means the request was queued, so finishing waits for
            // onMtuChanged, with a 2000 ms job as a fallback if that callback does not arrive.
            val connectFinished = gatt.requestMtu(512)
            if (connectFinished) {
                requestingMtu = true
                startDelayedJob(2000L) {
                    finishConnect(gatt)
                }
            } else {
                requestingMtu = false
                finishConnect(gatt)
            }
        } else {
            // A discovery status other than GATT_SUCCESS is handled as a failed connection and
            // retried.
            service.reConnect()
        }
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        super.onCharacteristicChanged(gatt, characteristic)
        characteristic.properties
        if (BleManager.debugMessage) {
            val value = characteristic.value
            LogUtils.b("蓝牙消息： 接收到数据了：${HexUtils.toHexString(value)}")
        }
        // The raw characteristic is posted before parsing, independently of the parsed messages.
        startAsync {
            service.postCharacteristicChanged(characteristic)
        }
        // The true flag marks notification data, while onCharacteristicRead passes false. Each
        // message is posted asynchronously and also sent at once to BleHandle, so BleHandle may
        // see it before the async post runs.
        val messageLis = service.deviceType.bleCall.parseMessages(true, characteristic)
        for (message in messageLis) {
            startAsync {
                service.postChangedReadMessage(message)
            }
            BleHandle.get().sendMessage(message)
        }
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        super.onCharacteristicRead(gatt, characteristic, status)
        if (BleManager.debugMessage) {
            val value = characteristic.value
            LogUtils.d("蓝牙消息： 读取到数据了2：" + HexUtils.toHexString(value))
        }
        val bleCall = service.deviceType.bleCall
        val messageLis = bleCall.parseMessages(false, characteristic)
        for (message in messageLis) {
            startAsync {
                service.postReadMessage(message)
            }
            BleHandle.get().sendMessage(message)
        }
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        super.onCharacteristicWrite(gatt, characteristic, status)
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        super.onMtuChanged(gatt, mtu, status)
        // Also clears the pending job, such as the 2000 ms fallback armed in onServicesDiscovered,
        // before handling the reply.
        service.cancelJob()
        service.mtu = mtu
        if (BleManager.isDebug) {
            LogUtils.b("蓝牙Mtu改变:mtu = $mtu,isRequestMtu = $requestingMtu, status = $status,$service")
        }
        // An MTU change that was not requested, or one arriving after reset, only records the new
        // value.
        if (!requestingMtu) return
        finishConnect(gatt)
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
        super.onReadRemoteRssi(gatt, rssi, status)
        service.rssi = rssi
        // Listeners observe the service object itself and read the new rssi from it.
        BleLiveData.getInstance(service.deviceType).rssiChang.post(service)
        BleManager.debugMessage
    }

    // region state changed helpers
    private fun startJob(delayTime: Long, job: suspend () -> Unit) {
        // Each call overwrites service.connectJob, so that field refers only to the latest
        // discovery timeout or MTU fallback.
        service.connectJob = taskLaunch(delayTime = delayTime) {
            job()
        }
    }

    private fun startDelayedJob(delayTime: Long, job: () -> Unit) {
        startJob(delayTime) { job() }
    }

    /**
     * Runs the block through taskAsync so that posting messages does not hold up the GATT
     * callback.
     */
    private fun startAsync(block: suspend () -> Unit) {
        taskAsync {
            block()
        }
    }

    private fun checkServicesOrDisconnect(service: BleClientService, gatt: BluetoothGatt) {
        // Reconnects only when the service allows another attempt and refreshGatt reports success;
        // otherwise the attempt ends through service.timeOut.
        if (service.canReConnect() && gatt.refreshGatt()) {
            service.reConnect()
        } else {
            service.timeOut()
        }
    }
    // endregion
}
