/*
 * Keeps one BleLooper per BleDeviceType, creating or restarting it when that type's connectStatus
 * reports a connected service, and stopping it on disconnect. Each routing method looks up the
 * looper by the message's type. When no looper exists, most calls do nothing or return null, while
 * submitRequest fires the request's callback and returns false. After each status change, bike
 * services get periodic and one-shot init requests unless initPending is set.
 */
package com.pelmenix.ebike.ble.bluetooth.message

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.BleConfig
import com.pelmenix.ebike.ble.bluetooth.BleLiveData
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BleBikeType
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService

class BleHandle private constructor() {
    /**
     * This is a plain map read by the routing methods and changed on status changes;
     * disconnectDevice allows its changes only on the main thread.
     */
    private val loopers: MutableMap<BleDeviceType, BleLooper> = mutableMapOf()
    /**
     * While this is true, onServiceStateChanged skips sendInitCommands. It is cleared by
     * setInitPendingValue(false), or by a sendInitCommands call that passes the bike and
     * isInitRequest check.
     */
    private var initPending = false

    fun setInitPendingValue(value: Boolean) {
        initPending = value
    }

    init {
        if (BleManager.isLogConnect) {
            LogUtils.g("蓝牙连接->BleHandle： init")
        }
        // Registers a forever observer for every device type exactly once, because the constructor
        // runs only through the lazy singleton.
        BleDeviceType.values().forEach { type ->
            BleLiveData.getInstance(type).connectStatus.observeForeverX({ service ->
                onServiceStateChanged(service)
            })
        }
    }

    private fun onServiceStateChanged(service: BleClientService) {
        if (service.isConnected()) {
            if (loopers[service.deviceType] == null) {
                // A looper is created on the first connect of a type and reused on later connects.
                loopers[service.deviceType] = BleLooper(this, service.deviceType)
            }
            if (BleManager.isLogConnect) {
                LogUtils.d("蓝牙连接->BleHandle： ${service.deviceType} connect start")
            }
            // A reused looper is always stopped with stop(false) before start(), so each reconnect
            // begins a fresh run.
            loopers[service.deviceType]?.stop(false)
            loopers[service.deviceType]?.start()
        } else {
            if (BleManager.isLogConnect) {
                LogUtils.d("蓝牙连接->BleHandle： ${service.deviceType} connect stop")
            }
            disconnectDevice(service.deviceType)
        }
        // This also runs on disconnect, when the looper for the type is already gone. There its
        // only effect is clearing initPending for a bike service.
        if (!initPending) sendInitCommands(service)
    }

    private fun disconnectDevice(deviceType: BleDeviceType) {
        // Throws unless MainHandle.isMainThread() holds, because the plain loopers map is mutated here.
        if (!MainHandle.isMainThread()) {
            throw RuntimeException("only main thread")
        }

        // In multi-connect mode only this type's looper is dropped; otherwise every looper gets
        // stop(false) and the map is emptied.
        if (BleManager.instance.isMultiConnect) {
            loopers.remove(deviceType)?.stop(false)
        } else {
            loopers.values.toList().forEach { it.stop(false) }
            loopers.clear()
        }
    }

    fun sendInitCommands(it: BleClientService) {
        // This returns early unless the service is a bike and BleConfig.isInitRequest is on; in
        // that case initPending is left unchanged.
        if (!it.isBike || !BleConfig.isInitRequest) return
        // This is cleared even when isAutoRequest is false, so the next status change calls
        // sendInitCommands again.
        initPending = false
        if (BleManager.instance.isAutoRequest) {
            loopers[it.deviceType]?.apply {
                // 周期请求
                addRepeatRequest(BleApi.CMD_F103.toRequest(), 1000)
                addRepeatRequest(BleApi.CMD_F104.toRequest(), 1000)

                // 功率数据
                addRepeatRequest(BleApi.HUMAN_POWER.toRequest(), 1000)
                addRepeatRequest(BleApi.MOTOR_POWER.toRequest(), 1000)

                // ODO_RANGE and DISPLAY_UNIT_TYPE repeat at 10000 rather than 1000, and each is
                // also queued once below.
                addRepeatRequest(BleApi.ODO_RANGE.toRequest(), 10000)
                addRepeatRequest(BleApi.DISPLAY_UNIT_TYPE.toRequest(), 10000)

                listOf(
                    BleBikeType.Battery,
                    BleBikeType.Battery2,
                    BleBikeType.Battery3
                ).forEach { batType ->
                }

                // 单次请求
                addRequest(BleApi.POWER_DC_CURRENT.toRequest())

                // 里程 / 数据单位
                addRequest(BleApi.ODO.toRequest())
                addRequest(BleApi.ODO_RANGE.toRequest())
                addRequest(BleApi.DISPLAY_UNIT_TYPE.toRequest())
            }
        }
    }

    fun sendRequestDelayed(
        request: BleRequest,
        delayMillis: Long
    ) {
        // Queues the request as a repeating request at delayMillis on its type's looper; it is
        // dropped if that type has no looper.
        loopers[request.message.type]?.addRepeatRequest(request, delayMillis)
    }

    fun sendMessage(value: IBleMessage) {
        // Hands an incoming message to its type's looper; it is ignored when there is none.
        loopers[value.type]?.onMessageReceived(value)
    }

    fun sendAndGetReply(cmd: IBleMessage): IBleMessage? {
        // Sends nothing: it returns the looper's cached message matching cmd, or null when there
        // is no looper or no match.
        return loopers[cmd.type]?.findCachedMessage(cmd)
    }

    fun sendAndCopyReply(cmd: IBleMessage): IBleMessage? {
        // Does the same lookup as sendAndGetReply, but returns the result of copy() on the cached
        // message.
        return loopers[cmd.type]?.findCachedMessage(cmd)?.copy()
    }

    fun postRequest(request: BleRequest) {
        // Passes the request to removeRequest on its type's looper; nothing happens without a
        // looper.
        loopers[request.message.type]?.removeRequest(request)
    }

    fun <T : IBleMessage> enqueueMessage(msg: T) {
        // Passes msg to removeRepeatMsg on its type's looper; nothing happens without a looper.
        loopers[msg.type]?.removeRepeatMsg(msg)
    }

    fun submitRequest(request: BleRequest): Boolean {
        val msg = request.message
        if (BleManager.isLogMessage) {
            // The uppercase hex of buildBytes() is built only when isLogMessage is on.
            val hex = HexUtils.toHexString(msg.buildBytes()).uppercase()
            LogUtils.b(
                "蓝牙消息："+ "\n 主动 " + """发送数据 $hex    解析后：$msg 
""")
        }
        // With no looper for the type, the callback still fires and false is returned, so callers
        // learn the request was not queued.
        return loopers[request.message.type]?.addRequest(request) ?: run {
            request.invokeCallback()
            false
        }
    }

    companion object {
        /**
         * Kotlin's lazy synchronizes first access by default, so the constructor, and with it the
         * observer registration, runs once.
         */
        private val instance by lazy { BleHandle() }

        fun get(): BleHandle = instance
    }
}
