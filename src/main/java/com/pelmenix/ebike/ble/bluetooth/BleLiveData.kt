/*
 * Holds one shared set of Bluetooth live-data channels per device type, created on first request
 * and cached in the companion map. Each instance watches its own connectStatus channel: on every
 * update it cancels the running ticker and, if the service reports connected, starts a coroutine
 * that posts 0 to looperLiveData once per second. Per-message channels are kept in a map keyed by
 * the message's cacheKey and created on demand.
 */
package com.pelmenix.ebike.ble.bluetooth

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.Observer
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.coroutines.defaultScope
import com.welranor.utils.other.coroutines.defaultExceptionHandler
import com.pelmenix.ebike.ble.bluetooth.enumm.BleDeviceType
import com.pelmenix.ebike.ble.bluetooth.message.base.IBleMessage
import com.pelmenix.ebike.ble.bluetooth.service.BleClientService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BleLiveData private constructor(private val deviceType: BleDeviceType) {

    //连接后每秒发送一次
    val looperLiveData: XLiveData<Int> by lazy { XLiveData() }
    val sendLiveData: XLiveData<IBleMessage> by lazy { XLiveData() }
    val readLiveData: XLiveData<IBleMessage> by lazy { XLiveData() }
    val readByteLiveData: XLiveData<IBleMessage> by lazy { XLiveData() }
    val connectStatus: XLiveData<BleClientService> by lazy { XLiveData() }
    val connectIng: XLiveData<BleClientService> by lazy { XLiveData() }
    val rssiChang: XLiveData<BleClientService> by lazy { XLiveData() }
    val bondChang: XLiveData<BluetoothDevice> by lazy { XLiveData() }
    /**
     * Keyed by IBleMessage.cacheKey(), so messages sharing a key share one channel; nothing in
     * this class removes entries.
     */
    private val messageLiveDataMap = mutableMapOf<String, XLiveData<IBleMessage>>()

    companion object {
        private val devices = mutableMapOf<BleDeviceType, BleLiveData>()
        val bike get() = getInstance(BleDeviceType.BIKE)
        val hrm get() = getInstance(BleDeviceType.HRM)

        fun init() {
            bike
        }

        fun getInstance(deviceType: BleDeviceType): BleLiveData {
            if (devices[deviceType] == null) {
                synchronized(this) {
                    // Checked again inside the lock so two threads that both saw no entry still
                    // create only one instance for this type.
                    if (devices[deviceType] == null) {
                        devices[deviceType] = BleLiveData(deviceType)
                    }
                }
            }
            return devices[deviceType]!!
        }
    }


    private var job: Job? = null
    private val observer = Observer<BleClientService> {
        //连接或者断开
        onServiceUpdate(this, it)
    }
    private fun onServiceUpdate(overall: BleLiveData, it: BleClientService) {
        // The old ticker is cancelled before any new one starts, so repeated connect updates do
        // not leave two loops posting at once.
        overall.job?.cancel()
        if (it.isConnected()) {
            overall.job = startLooper()
        }
    }

    init {
        // Removing first keeps the same observer from being registered twice on this channel.
        connectStatus.unObserve(observer)
        connectStatus.observeForeverX(observer)
    }

    fun getOrCreateMessageLiveData(msg: IBleMessage): XLiveData<IBleMessage> {
        val typeCode = msg.cacheKey()
        // The first message with a given key creates the channel and later messages with that key
        // get the same object.
        if (!messageLiveDataMap.containsKey(typeCode)) {
            messageLiveDataMap[typeCode] = XLiveData()
        }
        return messageLiveDataMap[typeCode]!!
    }

    fun getMessageLiveData(msg: IBleMessage): XLiveData<IBleMessage>? {
        val typeCode = msg.cacheKey()
        return messageLiveDataMap[typeCode]
    }

    private fun startLooper(): Job {
        return defaultScope().launch(
            EmptyCoroutineContext.let {
                // The default handler is added only if the context has none and a default exists;
                // EmptyCoroutineContext carries no handler, so the first check always passes here.
                if (it[CoroutineExceptionHandler] == null && defaultExceptionHandler() != null) {
                    it.plus(defaultExceptionHandler()!!)
                } else {
                    it
                }
            }
        ) {
            delay(0)
            // Int.MAX_VALUE ticks at one per second is about 68 years, so in practice the loop
            // runs until onServiceUpdate cancels it.
            repeat(Int.MAX_VALUE) {
                delay(1000)
                looperLiveData.post(0)
            }
        }
    }
}
